package com.dravodor.base.service;

/**
 * One open database transaction; marked rollback-only, its commit rolls it back.
 */
public class TransactionStatus {

    private boolean mRollbackOnly;

    public void setRollbackOnly() {
        mRollbackOnly = true;
    }

    public boolean isRollbackOnly() {
        return mRollbackOnly;
    }
}
