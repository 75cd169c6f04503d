/*
 * A preset that carries only a code. Its persistency manager fills it, getCode requires it to be
 * loaded first, and load() refills it from the row of its objectid.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A transaction preset (table transpreset_T).
 */
public class TransactionPreset extends PersistentObject {

    private String code;

    TransactionPreset(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TransactionPresetPersistencyManager.load(this);
    }

    void setData(String code) {
        this.code = code;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }
}
