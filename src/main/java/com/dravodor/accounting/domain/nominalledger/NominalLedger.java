package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger (table nominalledger_T): its accounts are the rows of nlitem_T that name it.
 */
public class NominalLedger extends PersistentObject {

    private int mCodeLength;

    NominalLedger(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NLItemCompanySettingPersistencyManager.load(this);
    }

    void setData(int codeLength) {
        mCodeLength = codeLength;
    }

    /** The length of the account codes. */
    public int getCodeLength() {
        requireLoaded();
        return mCodeLength;
    }
}
