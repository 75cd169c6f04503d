/*
 * value() returns the ordinal: with 0, without 1, only 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum DownPaymentFilterEnum {
    DPFE_WITH,
    DPFE_WITHOUT,
    DPFE_ONLY;

    public int value() {
        return ordinal();
    }
}
