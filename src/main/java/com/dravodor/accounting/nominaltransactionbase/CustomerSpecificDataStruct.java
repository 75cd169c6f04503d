/*
 * Customer-side data: one withholdReminderToDate string, empty by default.
 */
package com.dravodor.accounting.nominaltransactionbase;

public final class CustomerSpecificDataStruct {
    public String withholdReminderToDate = "";
}
