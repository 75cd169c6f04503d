package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.taxcode.TaxCode;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger account as set up in one accounting company (table nlitemcosetting_T).
 */
public class NLAccountCompanySetting extends PersistentObject implements NLItemCompanySetting {

    private NominalLedgerAccount mNominalLedgerAccount;
    private String mShortName;
    private TaxCode mTaxCode;
    private boolean mNoNetBalance;

    NLAccountCompanySetting(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NLItemCompanySettingPersistencyManager.load(this);
    }

    void setData(NominalLedgerAccount nominalLedgerAccount, TaxCode taxCode, String shortName) {
        mNominalLedgerAccount = nominalLedgerAccount;
        mTaxCode = taxCode;
        mShortName = shortName;
    }

    void setNoNetBalance(boolean noNetBalance) {
        mNoNetBalance = noNetBalance;
    }

    /** Whether postings to the account are kept out of the net balance. */
    public boolean getNoNetBalance() {
        requireLoaded();
        return mNoNetBalance;
    }

    public NominalLedgerAccount getNominalLedgerAccount() {
        requireLoaded();
        return mNominalLedgerAccount;
    }

    @Override
    public NominalLedgerItem getNominalLedgerItem() {
        return getNominalLedgerAccount();
    }

    @Override
    public String getShortName() {
        requireLoaded();
        return mShortName;
    }

    /** The code of its nominal ledger account. */
    public String getNominalLedgerItemCode() {
        return getNominalLedgerAccount().getCode();
    }

    /** The tax code of the account in the company, null where it has none. */
    public TaxCode getTaxCode() {
        requireLoaded();
        return mTaxCode;
    }
}
