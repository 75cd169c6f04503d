/*
 * value() returns the ordinal: all 0, debit 1, credit 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum OnlyWhenDebCredBalanceEnum {
    OWDCBE_ALL,
    OWDCBE_DEBIT,
    OWDCBE_CREDIT;

    public int value() {
        return ordinal();
    }
}
