package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger entry (table nominaltransact_T); the entries of a transaction also with their
 * accounts (nlentry_T).
 */
public class NominalLedgerEntry extends PersistentObject {

    private TaxRate mTaxRate;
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
