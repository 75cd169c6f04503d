/*
 * Wraps a SubSelect into EXISTS, NOT EXISTS, IN and NOT IN criteria. The subselect's WHERE values
 * are appended in place when the outer criterion renders, so they line up with the placeholders
 * around them.
 */
package com.dravodor.base.persistency.criterion;

public final class Subqueries {

    private Subqueries() {
    }

    public static Criterion exists(SubSelect subSelect) {
        return values -> "EXISTS (" + subSelect.toSql(values) + ")";
    }

    public static Criterion notExists(SubSelect subSelect) {
        return values -> "NOT EXISTS (" + subSelect.toSql(values) + ")";
    }

    public static Criterion in(String propertyName, SubSelect subSelect) {
        return values -> propertyName + " IN (" + subSelect.toSql(values) + ")";
    }

    public static Criterion notIn(String propertyName, SubSelect subSelect) {
        return values -> propertyName + " NOT IN (" + subSelect.toSql(values) + ")";
    }
}
