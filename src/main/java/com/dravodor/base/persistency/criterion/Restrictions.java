/*
 * Builds Criterion lambdas that render SQL fragments and append their bound values to the shared
 * list in the order their ? placeholders appear. Column names, operators and given SQL go in as
 * text, and only values go through placeholders. Rendering happens each time toSql is called, so a
 * criterion appends its values again on every render.
 */
package com.dravodor.base.persistency.criterion;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Builds criteria; values are bound as parameters, given SQL and column names are kept as they stand.
 */
public final class Restrictions {

    private Restrictions() {
    }

    /** column = value, or column IS NULL for a null value. */
    public static Criterion eq(String propertyName, Object value) {
        // A null value switches to IS NULL, since = NULL matches no row in SQL.
        return value == null ? isNull(propertyName) : compare(propertyName, " = ", value);
    }

    public static Criterion eq(String propertyName, Object value, boolean ignoreCase) {
        // Renders UPPER(col) = UPPER(?) with the value bound. Without ignoreCase it falls back to
        // eq, including eq's null handling.
        return ignoreCase ? compare("UPPER(" + propertyName + ")", " = UPPER(", value, ")") : eq(propertyName, value);
    }

    /** column <> value, or column IS NOT NULL for a null value. */
    public static Criterion ne(String propertyName, Object value) {
        // A null value switches to IS NOT NULL.
        return value == null ? isNotNull(propertyName) : compare(propertyName, " <> ", value);
    }

    public static Criterion gt(String propertyName, Object value) {
        // gt, ge, lt and le bind the value as given; unlike eq and ne, a null is bound and not
        // turned into IS NULL.
        return compare(propertyName, " > ", value);
    }

    public static Criterion ge(String propertyName, Object value) {
        return compare(propertyName, " >= ", value);
    }

    public static Criterion lt(String propertyName, Object value) {
        return compare(propertyName, " < ", value);
    }

    public static Criterion le(String propertyName, Object value) {
        return compare(propertyName, " <= ", value);
    }

    public static Criterion like(String propertyName, String value, MatchMode matchMode) {
        // The value is wrapped per matchMode before binding; ANYWHERE turns "ab" into "%ab%".
        return compare(propertyName, " LIKE ", matchMode.toMatchString(value));
    }

    public static Criterion eqProperty(String propertyName, String otherPropertyName) {
        // Compares two columns and binds nothing.
        return values -> propertyName + " = " + otherPropertyName;
    }

    public static Criterion isNull(String propertyName) {
        return values -> propertyName + " IS NULL";
    }

    public static Criterion isNotNull(String propertyName) {
        return values -> propertyName + " IS NOT NULL";
    }

    public static Criterion in(String propertyName, Object[] values) {
        // Arrays.asList wraps the array, so changes made to it before rendering show in the
        // rendered list.
        return in(propertyName, Arrays.asList(values));
    }

    /** An empty list matches no row. */
    public static Criterion in(String propertyName, Collection<?> inValues) {
        return values -> {
            // An empty collection renders 1=0 and binds nothing, so no empty IN list is produced.
            if (inValues.isEmpty()) {
                return "1=0";
            }
            values.addAll(inValues);
            // Emits one ? per element and appends the values in iteration order; three ids give
            // col IN (?, ?, ?).
            return propertyName + " IN (" + String.join(", ", Collections.nCopies(inValues.size(), "?")) + ")";
        };
    }

    public static Criterion not(Criterion criterion) {
        // Keeps the inner fragment in parentheses so NOT applies to all of it, for example NOT ((a
        // = ? OR b = ?)).
        return values -> "NOT (" + criterion.toSql(values) + ")";
    }

    public static Criterion sqlRestriction(String sql) {
        // The given SQL goes in unchanged and nothing is bound, so it must carry no ?.
        return values -> sql;
    }

    public static Criterion sqlRestriction(String sql, Object value) {
        return values -> {
            // Binds exactly one value, so the given SQL must carry exactly one ?.
            values.add(value);
            return sql;
        };
    }

    public static Junction and(Criterion lhs, Criterion rhs) {
        // and and or each make a fresh two-part junction; further parts can be added to it with
        // add.
        return conjunction(lhs, rhs);
    }

    public static Disjunction or(Criterion lhs, Criterion rhs) {
        return disjunction(lhs, rhs);
    }

    public static Junction conjunction(Criterion... criteria) {
        return new Junction(" AND ", criteria);
    }

    public static Disjunction disjunction(Criterion... criteria) {
        return new Disjunction(criteria);
    }

    private static Criterion compare(String propertyName, String operator, Object value) {
        return compare(propertyName, operator, value, "");
    }

    private static Criterion compare(String propertyName, String operator, Object value, String close) {
        return values -> {
            // The value is appended when the fragment renders, just as its ? is emitted, which
            // keeps it in order with neighbouring parts.
            values.add(value);
            return propertyName + operator + "?" + close;
        };
    }
}
