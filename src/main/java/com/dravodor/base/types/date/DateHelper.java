/*
 * Works on calendar days only. Each Date becomes the LocalDate of its instant in the default time
 * zone, the arithmetic runs on that LocalDate, and results come back as Dates at midnight of that
 * day in the system zone. A null date throws NullPointerException with the message "date", except
 * in equal.
 */
package com.dravodor.base.types.date;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Objects;

/**
 * Date arithmetic and comparison by calendar day; the time of day does not count.
 */
public final class DateHelper {

    private DateHelper() {
    }

    public static Date today() {
        return toDate(LocalDate.now());
    }

    public static Date yesterday(Date d) {
        return toDate(day(d).minusDays(1));
    }

    public static Date tomorrow(Date d) {
        return toDate(day(d).plusDays(1));
    }

    public static Date getLastDayOfMonth(Date d) {
        LocalDate day = day(d);
        return toDate(day.withDayOfMonth(day.lengthOfMonth()));
    }

    public static Date getLastDayOfYear(Date d) {
        LocalDate day = day(d);
        return toDate(day.withDayOfYear(day.lengthOfYear()));
    }

    /** Zero-based, as Calendar.MONTH. */
    public static int getMonth(Date d) {
        // For example, a March date gives 2.
        return day(d).getMonthValue() - 1;
    }

    /** -1, 0 or 1. */
    public static int compare(Date a, Date b) {
        // 10:00 and 23:00 on the same day compare as 0, because only the day counts.
        return Integer.signum(day(a).compareTo(day(b)));
    }

    /** Days from b to a. */
    public static int compareDate(Date a, Date b) {
        // Signed: a = 5 March and b = 1 March gives 4, and swapping them gives -4.
        return (int) ChronoUnit.DAYS.between(day(b), day(a));
    }

    public static boolean equal(Date a, Date b) {
        // Two nulls are equal and exactly one null is unequal, so this method never throws for
        // null.
        return a == null || b == null ? a == b : compare(a, b) == 0;
    }

    public static boolean before(Date a, Date b) {
        return compare(a, b) < 0;
    }

    public static boolean beforeOrEqual(Date a, Date b) {
        return compare(a, b) <= 0;
    }

    public static boolean after(Date a, Date b) {
        return compare(a, b) > 0;
    }

    public static boolean afterOrEqual(Date a, Date b) {
        return compare(a, b) >= 0;
    }

    /** from <= d <= until. */
    public static boolean between(Date d, Date from, Date until) {
        return afterOrEqual(d, from) && beforeOrEqual(d, until);
    }

    static LocalDate day(Date d) {
        // java.sql.Date.toLocalDate reads the day of the instant in the default time zone.
        return new java.sql.Date(Objects.requireNonNull(d, "date").getTime()).toLocalDate();
    }

    static Date toDate(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
