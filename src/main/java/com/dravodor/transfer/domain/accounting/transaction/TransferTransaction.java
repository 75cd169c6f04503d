package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.transfer.domain.common.session.TransferSession;

import java.util.Date;

/**
 * A transaction read from a transfer file, before it is posted.
 */
public class TransferTransaction {

    private final String mCompanyID;
    private final Date mTransactionDate;
    private TransferTransactionTypeEnum mType;
    private TransferSession mSession;

    public TransferTransaction(String companyID, Date transactionDate) {
        mCompanyID = companyID;
        mTransactionDate = transactionDate;
    }

    /** The code of the accounting company. */
    public String getCompanyID() {
        return mCompanyID;
    }

    public Date getTransactionDate() {
        return mTransactionDate;
    }

    public TransferTransactionTypeEnum getType() {
        return mType;
    }

    public void setType(TransferTransactionTypeEnum type) {
        mType = type;
    }

    /** The transfer session the transaction was read in. */
    public TransferSession getSession() {
        return mSession;
    }

    public void setSession(TransferSession session) {
        mSession = session;
    }
}
