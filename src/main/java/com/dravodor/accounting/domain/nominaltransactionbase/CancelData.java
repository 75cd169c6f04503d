/*
 * Passed through cancel into the cancel constructors. Both fields are final and are set once by
 * the constructor without null checks, and the getters return the stored references unchanged.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;

import java.util.Date;

/**
 * When a reversal is posted: its transaction date and financial year.
 */
public class CancelData {

    private final Date mTransactionDate;
    private final FinancialYear mFinancialYear;

    public CancelData(Date transactionDate, FinancialYear financialYear) {
        mTransactionDate = transactionDate;
        mFinancialYear = financialYear;
    }

    public Date getTransactionDate() {
        return mTransactionDate;
    }

    public FinancialYear getFinancialYear() {
        return mFinancialYear;
    }
}
