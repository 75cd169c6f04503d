/*
 * Joins criteria with the operator given at construction, inside parentheses. Disjunction passes
 * OR and Restrictions.conjunction passes AND.
 */
package com.dravodor.base.persistency.criterion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/**
 * Criteria joined by AND; an empty junction matches every row.
 */
public class Junction implements Criterion {

    private final String operator;
    private final List<Criterion> criteria = new ArrayList<>();

    Junction(String operator, Criterion... criteria) {
        this.operator = operator;
        this.criteria.addAll(Arrays.asList(criteria));
    }

    public Junction add(Criterion criterion) {
        criteria.add(criterion);
        return this;
    }

    @Override
    public String toSql(List<Object> values) {
        // An empty junction renders 1=1, so the enclosing WHERE clause stays valid.
        if (criteria.isEmpty()) {
            return "1=1";
        }
        // Each part appends its bound values as it renders, keeping the placeholders and values
        // aligned. For example, two eq parts give (a = ? AND b = ?) with values [x, y].
        StringJoiner sql = new StringJoiner(operator, "(", ")");
        for (Criterion criterion : criteria) {
            sql.add(criterion.toSql(values));
        }
        return sql.toString();
    }
}
