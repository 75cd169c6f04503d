/*
 * value() is the ordinal, BCTE_BASE_CURRENCY 0 and BCTE_TRANSACTION_CURRENCY 1, so reordering the
 * constants changes the values.
 */
package com.dravodor.framework.balance;

public enum BalanceCurrencyTypeEnum {
    BCTE_BASE_CURRENCY,
    BCTE_TRANSACTION_CURRENCY;

    public int value() {
        return ordinal();
    }
}
