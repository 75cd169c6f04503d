/*
 * value() returns the ordinal, so short is 0 and full 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PersonalAccountReportNameModeEnum {
    PARNME_SHORT,
    PARNME_FULL;

    public int value() {
        return ordinal();
    }
}
