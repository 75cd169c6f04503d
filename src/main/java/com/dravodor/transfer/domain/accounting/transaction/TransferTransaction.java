package com.dravodor.transfer.domain.accounting.transaction;

import java.util.Date;

/**
 * A transaction read from a transfer file, before it is posted.
 */
public class TransferTransaction {

    private final String mCompanyID;
    private final Date mTransactionDate;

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
}
