package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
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
    private NLAccountCompanySetting mAccount;
    private NLAccountCompanySetting mContraNLAccount;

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

    void setAccounts(NLAccountCompanySetting account, NLAccountCompanySetting contraNLAccount) {
        mAccount = account;
        mContraNLAccount = contraNLAccount;
    }

    public NLAccountCompanySetting getAccount() {
        requireLoaded();
        return mAccount;
    }

    /** Null where the entry has no contra account. */
    public NLAccountCompanySetting getContraNLAccount() {
        requireLoaded();
        return mContraNLAccount;
    }

    public TaxRate getTaxRate() {
        requireLoaded();
        return mTaxRate;
    }
}
