/*
 * value() returns the ordinal: all 0, posted 1, cancelled 2.
 */
package com.dravodor.accounting.transactionsearch;

public enum TransactionStateEnum {
    TSE_ALL,
    TSE_POSTED,
    TSE_CANCELLED;

    public int value() {
        return ordinal();
    }
}
