/*
 * Wraps a transaction head that is created eagerly, so it is non-null on construction.
 */
package com.dravodor.accounting.nominaltransactionbase;

public final class TransactionBaseStruct {
    public TransactionHeadStruct transactionHead = new TransactionHeadStruct();
}
