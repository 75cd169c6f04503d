/*
 * value() returns the ordinal, so PAARTF_ALL is 0 and UNCHECKED_POSTED_IN_PRI is 5.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PAAgingReportTimeFilterEnum {
    PAARTF_ALL,
    PAARTF_UNDUE,
    PAARTF_OVERDUE,
    PAARTF_OLDERTHAN,
    PAARTF_REST,
    UNCHECKED_POSTED_IN_PRI;

    public int value() {
        return ordinal();
    }
}
