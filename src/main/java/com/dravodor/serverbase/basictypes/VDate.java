/*
 * Wraps a LocalDate as a calendar day and converts it to and from java.util.Date in the system
 * default time zone. It has fixed bounds of 1900-01-01 and 9999-12-31. Dates come in through
 * java.sql.Date, which reads the instant in the default zone, and go out as that day's start of
 * day.
 */
package com.dravodor.serverbase.basictypes;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * A calendar day, with the earliest and latest day the system knows.
 */
public class VDate {

    private static final LocalDate MIN = LocalDate.of(1900, 1, 1);
    private static final LocalDate MAX = LocalDate.of(9999, 12, 31);

    private final LocalDate day;

    public VDate(Date date) {
        // A null date throws NullPointerException from getTime.
        this(new java.sql.Date(date.getTime()).toLocalDate());
    }

    private VDate(LocalDate day) {
        this.day = day;
    }

    public static Date getDateMin() {
        return new VDate(MIN).getDate();
    }

    public static Date getDateMax() {
        return new VDate(MAX).getDate();
    }

    public VDate addMonths(int months) {
        // plusMonths clamps to the end of the month: 2024-01-31 plus 1 month gives 2024-02-29.
        return new VDate(day.plusMonths(months));
    }

    public Date getDate() {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public int getYear() {
        return day.getYear();
    }

    /** Zero-based, as Calendar.MONTH. */
    public int getMonth() {
        // For March, getMonthValue is 3, so this returns 2.
        return day.getMonthValue() - 1;
    }
}
