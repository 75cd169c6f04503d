/*
 * Three values: all, posted and cancelled transactions.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionState {
    ALL,
    POSTED,
    CANCELLED
}
