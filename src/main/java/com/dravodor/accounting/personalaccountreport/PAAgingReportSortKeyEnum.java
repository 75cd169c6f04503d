/*
 * value() returns the ordinal: code 0, name 1, postcode 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PAAgingReportSortKeyEnum {
    PAARSK_CODE,
    PAARSK_NAME,
    PAARSK_POSTCODE;

    public int value() {
        return ordinal();
    }
}
