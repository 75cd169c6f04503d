/*
 * Carries one ledger line of a transferred transaction. The account code, side, base and foreign
 * amounts and cost centre splits are fixed at construction, while the gross flag, tax codes and
 * description are filled in afterwards through setters. NLEntryMapper.fillNominalLedgerEntry reads
 * the side, the amounts and the description from it to fill a NominalLedgerEntry.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import java.math.BigDecimal;

/**
 * A nominal ledger entry of a transferred transaction.
 */
public class TransferNLEntry {

    private final TransferTransaction mTransaction;
    private final String mNominalAccountID;
    private final boolean mIsDebit;
    private final BigDecimal mBaseAmount;
    private final BigDecimal mForeignAmount;
    /**
     * The array is stored and returned exactly as passed, not copied, so a change made through
     * either reference shows in the entry.
     */
    private final TransferCostingSplit[] mCostingSplits;
    /**
     * Stays false until setIsGross is called.
     */
    private boolean mIsGross;
    /**
     * Stays null until setTaxCodeIDs is called; within this class only the first element is ever
     * read back.
     */
    private String[] mTaxCodeIDs;
    /**
     * Stays null until set, and in that case fillNominalLedgerEntry uses its default description
     * instead.
     */
    private String mDescription;

    public TransferNLEntry(TransferTransaction transaction, String nominalAccountID, boolean isDebit, BigDecimal baseAmount,
            BigDecimal foreignAmount, TransferCostingSplit[] costingSplits) {
        mTransaction = transaction;
        mNominalAccountID = nominalAccountID;
        mIsDebit = isDebit;
        mBaseAmount = baseAmount;
        mForeignAmount = foreignAmount;
        mCostingSplits = costingSplits;
    }

    public TransferTransaction getTransaction() {
        return mTransaction;
    }

    /** The code of the nominal account. */
    public String getNominalAccountID() {
        return mNominalAccountID;
    }

    public boolean isDebit() {
        return mIsDebit;
    }

    public BigDecimal getBaseAmount() {
        return mBaseAmount;
    }

    public BigDecimal getForeignAmount() {
        return mForeignAmount;
    }

    public TransferCostingSplit[] getCostingSplits() {
        return mCostingSplits;
    }

    /** Whether the amounts include the tax. */
    public boolean isGross() {
        return mIsGross;
    }

    public void setIsGross(boolean isGross) {
        mIsGross = isGross;
    }

    public void setTaxCodeIDs(String[] taxCodeIDs) {
        mTaxCodeIDs = taxCodeIDs;
    }

    /** The first of the entry's tax code IDs, null where it has none. */
    public String getTaxcodeID() {
        // Codes {"V1", "V2"} give "V1"; a null or empty array gives null instead of an index
        // error.
        return mTaxCodeIDs == null || mTaxCodeIDs.length == 0 ? null : mTaxCodeIDs[0];
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
