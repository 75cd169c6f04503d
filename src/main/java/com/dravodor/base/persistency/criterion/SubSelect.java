package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * A given SELECT text, kept as it stands, with an optional WHERE criterion.
 */
public class SubSelect {

    private final String select;
    private final Criterion where;

    public SubSelect(String select) {
        this(select, null);
    }

    public SubSelect(String select, Criterion where) {
        this.select = select;
        this.where = where;
    }

    String toSql(List<Object> values) {
        return where == null ? select : select + " WHERE " + where.toSql(values);
    }
}
