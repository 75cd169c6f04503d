/*
 * A sales representative that holds only its code. load() hands off to
 * RepresentativePersistencyManager, which sets the code through setData, and getCode calls
 * requireLoaded() before returning it.
 */
package com.dravodor.accounting.domain.representative;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A sales representative (table representative_T).
 */
public class Representative extends PersistentObject {

    private String mCode;

    /**
     * The constructor is package-private, so instances come from this package's persistency
     * manager.
     */
    Representative(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        RepresentativePersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }
}
