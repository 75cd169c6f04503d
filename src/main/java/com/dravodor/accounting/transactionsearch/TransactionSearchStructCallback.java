/*
 * An empty interface that declares no methods.
 */
package com.dravodor.accounting.transactionsearch;

public interface TransactionSearchStructCallback {
}
