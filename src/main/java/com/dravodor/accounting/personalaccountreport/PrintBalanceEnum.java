/*
 * value() returns the ordinal: no 0, yes 1, PBE_YES_WITHOI 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintBalanceEnum {
    PBE_NO,
    PBE_YES,
    PBE_YES_WITHOI;

    public int value() {
        return ordinal();
    }
}
