package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The finance setup of an accounting company (table financesetup_T).
 */
public class FinanceSetup extends PersistentObject {

    private NominalLedger mNominalLedger;

    FinanceSetup(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        FinanceSetupPersistencyManager.load(this);
    }

    void setData(NominalLedger nominalLedger) {
        mNominalLedger = nominalLedger;
    }

    /** The company's standard ledger. */
    public NominalLedger getNominalLedger() {
        requireLoaded();
        return mNominalLedger;
    }
}
