package com.dravodor.accounting.transactionsearch;

/**
 * A period by its first and last day (yyyy-MM-dd, empty where open).
 */
public final class TimePeriodStruct {

    public String from;
    public String to;

    public TimePeriodStruct() {
    }
}
