/*
 * Holds a transferred nominal ledger transaction: its entries, tax type and tax records, on top of
 * the company and date kept by TransferTransaction.
 */
package com.dravodor.transfer.domain.accounting.nominalledgertransaction;

import com.dravodor.accounting.transfer.nominalledgertransaction.TaxTypeEnum;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;

import java.util.Date;

/**
 * A transferred nominal ledger transaction: its entries, its tax type and its tax records.
 */
public class TransferNLTransaction extends TransferTransaction {

    /**
     * The defaults are empty arrays and TTE_NONE, so the getters return null only after a setter
     * has been given null.
     */
    private TransferNLEntry[] mNLEntries = new TransferNLEntry[0];
    private TaxTypeEnum mTaxType = TaxTypeEnum.TTE_NONE;
    private TransferTax[] mTaxes = new TransferTax[0];

    public TransferNLTransaction(String companyID, Date transactionDate) {
        super(companyID, transactionDate);
    }

    public TransferNLEntry[] getNLEntries() {
        return mNLEntries;
    }

    /**
     * The array is kept as passed, not copied, so changes made by the caller afterwards are
     * visible here.
     */
    public void setNLEntries(TransferNLEntry[] nlEntries) {
        mNLEntries = nlEntries;
    }

    public TaxTypeEnum getTaxType() {
        return mTaxType;
    }

    public void setTaxType(TaxTypeEnum taxType) {
        mTaxType = taxType;
    }

    public TransferTax[] getTaxes() {
        return mTaxes;
    }

    public void setTaxes(TransferTax[] taxes) {
        mTaxes = taxes;
    }
}
