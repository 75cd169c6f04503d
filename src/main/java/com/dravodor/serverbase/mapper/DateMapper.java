/*
 * Formats Dates to fixed patterns and parses only the yyyy-MM-dd form. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.dravodor.serverbase.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as strings; the transport and database form is yyyy-MM-dd, "" for no date.
 */
public final class DateMapper {

    private static final String ISO = "yyyy-MM-dd";

    private DateMapper() {
    }

    public static String toString(Date d) {
        return format(d, ISO);
    }

    public static String toDDMMYYYYPointSeparationString(Date d) {
        return format(d, "dd.MM.yyyy");
    }

    public static String toMMDDYYYYString(Date d) {
        return format(d, "MM/dd/yyyy");
    }

    public static String toYYYYString(Date d) {
        return format(d, "yyyy");
    }

    /** Null for null or ""; an invalid date throws. */
    public static Date toDate(String s) {
        if (StringMapper.isNullString(s)) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(ISO);
        // Non-lenient parsing rejects out-of-range fields such as 2023-02-30 instead of rolling
        // them into March.
        f.setLenient(false);
        try {
            // parse(String) reads from the start of the text, so trailing characters after a valid
            // date are ignored.
            return f.parse(s.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("invalid date: " + s, e);
        }
    }

    public static Date toDateOrNull(String s) {
        try {
            // Turns the invalid-date IllegalArgumentException into null, so bad input and blank
            // input give the same result.
            return toDate(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String format(Date d, String pattern) {
        // A null date formats as "", which matches toDate reading a blank string as null.
        return d == null ? "" : new SimpleDateFormat(pattern).format(d);
    }
}
