/*
 * value() returns the ordinal: default 0, low 1, normal 2, high 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum PriorityTypeEnum {
    PRTE_DEFAULT,
    PRTE_LOW,
    PRTE_NORMAL,
    PRTE_HIGH;

    public int value() {
        return ordinal();
    }
}
