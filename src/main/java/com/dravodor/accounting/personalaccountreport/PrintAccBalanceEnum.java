/*
 * value() returns the ordinal, so no is 0 and yes is 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintAccBalanceEnum {
    PABE_NO,
    PABE_YES;

    public int value() {
        return ordinal();
    }
}
