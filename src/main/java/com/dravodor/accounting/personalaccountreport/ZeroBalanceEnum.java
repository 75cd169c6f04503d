/*
 * value() returns the ordinal: all 0, without 1, only 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum ZeroBalanceEnum {
    ZBE_ALL,
    ZBE_WITHOUT,
    ZBE_ONLY;

    public int value() {
        return ordinal();
    }
}
