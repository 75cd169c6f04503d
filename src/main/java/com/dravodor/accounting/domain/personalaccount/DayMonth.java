package com.dravodor.accounting.domain.personalaccount;


/**
 * A day of the year without a year: day 1-31, month 1-12.
 */
public class DayMonth {

    private final int mDay;
    private final int mMonth;

    public DayMonth(int day, int month) {
        mDay = day;
        mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public int getMonth() {
        return mMonth;
    }
}
