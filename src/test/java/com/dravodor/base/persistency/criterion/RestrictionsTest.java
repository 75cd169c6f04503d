/*
 * Checks the SQL text and bind values that criterion trees render: toSql appends one value per
 * placeholder in reading order, and handwritten SQL fragments come back verbatim.
 */
package com.dravodor.base.persistency.criterion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class RestrictionsTest {

    @Test
    void rendersPlaceholdersWithValuesInOrderAndKeepsGivenSql() {
        // The third argument true renders eq as UPPER on both sides; eq with null becomes IS NULL
        // and binds nothing.
        Junction filter = Restrictions.conjunction(Restrictions.eq("code", "A'1", true), Restrictions.eq("oidparent", null));
        filter.add(Restrictions.or(Restrictions.in("type", new String[] {"1", "2"}), Restrictions.ne("note", null)))
                .add(Subqueries.notIn("objectid", new SubSelect("SELECT oid FROM x_T ", Restrictions.gt("n", 5))))
                .add(Restrictions.not(Restrictions.like("name", "bo", MatchMode.ANYWHERE)))
                .add(Restrictions.sqlRestriction("a = (select b from c where d = ?)", "D"));
        List<Object> values = new ArrayList<>();
        assertEquals("(UPPER(code) = UPPER(?) AND oidparent IS NULL AND (type IN (?, ?) OR note IS NOT NULL)"
                + " AND objectid NOT IN (SELECT oid FROM x_T  WHERE n > ?) AND NOT (name LIKE ?)"
                + " AND a = (select b from c where d = ?))", filter.toSql(values));
        // The values line up with the ? marks: the like value gains % on both sides for ANYWHERE,
        // and the subselect's 5 stays an Integer.
        assertEquals(List.of("A'1", "1", "2", 5, "%bo%", "D"), values);
    }

    @Test
    void emptyJunctionMatchesAllAndEmptyInMatchesNone() {
        List<Object> values = new ArrayList<>();
        assertEquals("1=1", Restrictions.disjunction().toSql(values));
        assertEquals("1=0", Restrictions.in("objectid", List.of()).toSql(values));
        // An empty junction renders as 1=1 and an empty IN as 1=0, neither binding a value;
        // Order.toSql adds the ORDER BY prefix itself.
        assertEquals(" ORDER BY pa.code ASC, o.date DESC", Order.toSql(new Order[] {Order.asc("pa.code"), Order.desc("o.date")}));
        assertEquals(List.of(), values);
    }
}
