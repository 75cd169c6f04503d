package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * A nominal ledger entry (table nlentry_T).
 */
public class NominalLedgerEntry extends PersistentObject {

    private TaxRate mTaxRate;
    private BigDecimal mBaseAmount;
    private BigDecimal mAmount;
    private String mOidTransaction;

    NominalLedgerEntry(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NominalLedgerEntryPersistencyManager.load(this);
    }

    void setData(TaxRate taxRate) {
        mTaxRate = taxRate;
    }

    void setAmounts(BigDecimal baseAmount, BigDecimal amount, String oidTransaction) {
        mBaseAmount = baseAmount;
        mAmount = amount;
        mOidTransaction = oidTransaction;
    }

    /** The entry of that objectid, null where there is none. */
    public static NominalLedgerEntry getNominalLedgerEntry(String objectid) {
        return NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(objectid, 0);
    }

    public BigDecimal getBaseAmount() {
        requireLoaded();
        return mBaseAmount;
    }

    /** The amount in the entered currency. */
    public BigDecimal getAmount() {
        requireLoaded();
        return mAmount;
    }

    public NominalTransactionBase getTransaction() {
        requireLoaded();
        return NominalTransactionBase.getNominalTransactionBase(mOidTransaction, 0);
    }

    public TaxRate getTaxRate() {
        requireLoaded();
        return mTaxRate;
    }
}
