/*
 * value() returns the ordinal, from PART_AGING_OPEN_ITEM 0 to PART_EXPENSESREPORT 5, so reordering
 * the constants renumbers them.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PersonalAccountReportTypeEnum {
    PART_AGING_OPEN_ITEM,
    PART_AGING_STATEMENT,
    PART_BALANCEREPORT_NEW_CURRENT,
    PART_BALANCEREPORT_NEW_COMPARISION,
    PART_DRD_REPORT,
    PART_EXPENSESREPORT;

    public int value() {
        return ordinal();
    }
}
