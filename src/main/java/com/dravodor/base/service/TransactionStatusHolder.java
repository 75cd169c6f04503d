/*
 * Holds one TransactionStatus or none: the field is null until set, setting null clears it, and
 * hasTransactionStatus reports whether one is held.
 */
package com.dravodor.base.service;

public class TransactionStatusHolder {

    private TransactionStatus mTransactionStatus;

    public boolean hasTransactionStatus() {
        return mTransactionStatus != null;
    }

    public TransactionStatus getTransactionStatus() {
        return mTransactionStatus;
    }

    public void setTransactionStatus(TransactionStatus transactionStatus) {
        mTransactionStatus = transactionStatus;
    }
}
