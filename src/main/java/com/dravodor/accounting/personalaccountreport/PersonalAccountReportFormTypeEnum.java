/*
 * value() returns the ordinal, from aging 0 to expenses report 3.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PersonalAccountReportFormTypeEnum {
    PARFT_AGING,
    PARFT_BALANCEREPORT,
    PARFT_DRD_REPORT,
    PARFT_EXPENSESREPORT;

    public int value() {
        return ordinal();
    }
}
