/*
 * An advisor is loaded through AdvisorPersistencyManager, which fills the code with setData;
 * getCode checks requireLoaded before returning it.
 */
package com.dravodor.framework.domain.advisor;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An employee who looks after accounts (table advisor_T).
 */
public class Advisor extends PersistentObject {

    private String mCode;

    /**
     * Package-private, so instances come from classes in this package such as the persistency
     * manager.
     */
    Advisor(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AdvisorPersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }
}
