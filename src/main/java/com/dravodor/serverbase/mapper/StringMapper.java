package com.dravodor.serverbase.mapper;

import java.util.Comparator;
import java.util.Objects;

/**
 * Null-safe string helpers; a transport struct holds "" where the domain holds null.
 */
public final class StringMapper {

    private StringMapper() {
    }

    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String toString(String s) {
        return s == null ? "" : s;
    }

    public static String[] toString(String[] s) {
        String[] result = new String[s == null ? 0 : s.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = toString(s[i]);
        }
        return result;
    }

    public static boolean equal(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean equalWithTrim(String a, String b) {
        return toString(a).trim().equals(toString(b).trim());
    }

    /** Null sorts first. */
    public static int compareTo(String a, String b) {
        return Objects.compare(a, b, Comparator.nullsFirst(Comparator.<String>naturalOrder()));
    }

    /** Left-pads s with zeros to length. */
    public static String fillUpWithZero(String s, int length) {
        return "0".repeat(Math.max(0, length - s.length())) + s;
    }

    /** Drops blanks and makes a decimal comma a point. */
    public static String makeDecimalString(String s) {
        return s == null ? null : s.replace(" ", "").replace(',', '.');
    }
}
