package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * A part of a WHERE clause.
 */
public interface Criterion {

    /** The SQL text with ? placeholders; the bound values are appended to values in order. */
    String toSql(List<Object> values);
}
