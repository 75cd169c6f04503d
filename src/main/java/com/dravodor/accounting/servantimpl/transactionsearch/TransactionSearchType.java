/*
 * An enum with exactly one constant, TRANSACTIONS, and no methods.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;

public enum TransactionSearchType {
    TRANSACTIONS
}
