/*
 * value() returns the ordinal: invoices 0, payments 1, tax statement 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum OIHistoryTypeEnum {
    OIHTE_INVOICES,
    OIHTE_PAYMENTS,
    OIHTE_TAXSTATEMENT;

    public int value() {
        return ordinal();
    }
}
