package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.taxcode.TaxCode;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger account as set up in one accounting company (table nlitemcosetting_T).
 */
public class NLAccountCompanySetting extends PersistentObject {

    private NominalLedgerAccount mNominalLedgerAccount;
    private TaxCode mTaxCode;

    NLAccountCompanySetting(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NLItemCompanySettingPersistencyManager.load(this);
    }

    void setData(NominalLedgerAccount nominalLedgerAccount, TaxCode taxCode) {
        mNominalLedgerAccount = nominalLedgerAccount;
        mTaxCode = taxCode;
    }

    public NominalLedgerAccount getNominalLedgerAccount() {
        requireLoaded();
        return mNominalLedgerAccount;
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
