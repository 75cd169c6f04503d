/*
 * Holds one tax line of a transferred transaction. The owning transaction is fixed by the
 * constructor, while the side, the tax code and the base and foreign amounts are set afterwards
 * through setters.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import java.math.BigDecimal;

/**
 * A tax record of a transferred transaction: the tax of one tax code on one side.
 */
public class TransferTax {

    private final TransferTransaction mTransaction;
    /**
     * Until its setter runs, the side is false and the code and both amounts are null, so callers
     * of getBaseAmount or getForeignAmount must handle null.
     */
    private boolean mIsDebit;
    private String mTaxCodeID;
    private BigDecimal mBaseAmount;
    private BigDecimal mForeignAmount;

    public TransferTax(TransferTransaction transaction) {
        mTransaction = transaction;
    }

    public void setIsDebit(boolean isDebit) {
        mIsDebit = isDebit;
    }

    public void setTaxCodeID(String taxCodeID) {
        mTaxCodeID = taxCodeID;
    }

    public BigDecimal getBaseAmount() {
        return mBaseAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        mBaseAmount = baseAmount;
    }

    public BigDecimal getForeignAmount() {
        return mForeignAmount;
    }

    public void setForeignAmount(BigDecimal foreignAmount) {
        mForeignAmount = foreignAmount;
    }
}
