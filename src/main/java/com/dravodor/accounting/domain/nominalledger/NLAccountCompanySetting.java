package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger account as set up in one accounting company (table nlitemcosetting_T).
 */
public class NLAccountCompanySetting extends PersistentObject implements NLItemCompanySetting {

    private NominalLedgerAccount mNominalLedgerAccount;
    private String mShortName;

    NLAccountCompanySetting(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NLItemCompanySettingPersistencyManager.load(this);
    }

    void setData(NominalLedgerAccount nominalLedgerAccount, String shortName) {
        mNominalLedgerAccount = nominalLedgerAccount;
        mShortName = shortName;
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
}
