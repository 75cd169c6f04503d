/*
 * value() returns the ordinal: due date 0, document date 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PAAgingReportAgingModeEnum {
    PAARAM_DUE_DATE,
    PAARAM_DOCUMENT_DATE;

    public int value() {
        return ordinal();
    }
}
