/*
 * Converts amounts between BigDecimal and strings and offers null-tolerant arithmetic and
 * comparison. Parsing goes through StringMapper.isNullString, so blank input becomes null or ZERO.
 */
package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * Amount helpers; add and subtract take null as zero, a transport struct holds amounts as strings.
 */
public final class BigDecimalMapper {

    public static final BigDecimal ZERO = BigDecimal.ZERO;

    private BigDecimalMapper() {
    }

    public static String toString(BigDecimal d) {
        // toPlainString avoids exponent form: 1E+3 gives "1000".
        return d == null ? "" : d.toPlainString();
    }

    public static BigDecimal toBigDecimal(String s) {
        // Surrounding blanks are trimmed, and malformed text throws NumberFormatException.
        return StringMapper.isNullString(s) ? null : new BigDecimal(s.trim());
    }

    public static BigDecimal toBigDecimal(String s, char decimalSeparator, char groupingSeparator) {
        // With ',' as decimal and '.' as grouping separator, "1.234,5" first loses '.' to become
        // "1234,5", then ',' becomes '.', giving 1234.5. Grouping is removed first so that it
        // cannot strip the converted point.
        return StringMapper.isNullString(s) ? null
                : toBigDecimal(s.replace(String.valueOf(groupingSeparator), "").replace(decimalSeparator, '.'));
    }

    public static BigDecimal toBigDecimalZero(String s) {
        return StringMapper.isNullString(s) ? ZERO : toBigDecimal(s);
    }

    public static boolean isZero(BigDecimal d) {
        // Null is not zero here, and signum ignores scale, so 0.00 counts as zero.
        return d != null && d.signum() == 0;
    }

    public static boolean isZeroOrNull(BigDecimal d) {
        return d == null || d.signum() == 0;
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return (a == null ? ZERO : a).add(b == null ? ZERO : b);
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return (a == null ? ZERO : a).subtract(b == null ? ZERO : b);
    }

    public static BigDecimal negate(BigDecimal d) {
        // Unlike add and subtract, this keeps null as null.
        return d == null ? null : d.negate();
    }

    /** Null sorts first. */
    public static int compareTo(BigDecimal a, BigDecimal b) {
        return Objects.compare(a, b, Comparator.nullsFirst(Comparator.<BigDecimal>naturalOrder()));
    }
}
