/*
 * value() returns the ordinal: default 0, yes 1, no 2.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum FactoringTypeEnum {
    FTE_DEFAULT,
    FTE_YES,
    FTE_NO;

    public int value() {
        return ordinal();
    }
}
