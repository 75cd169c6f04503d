/*
 * value() returns the ordinal: none 0, per account 1, total 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum SumForeignCurrencyEnum {
    SFCE_NONE,
    SFCE_PER_ACCOUNT,
    SFCE_TOTAL;

    public int value() {
        return ordinal();
    }
}
