package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A dunning group of customers (table dunninggroup_T).
 */
public class DunningGroup extends PersistentObject {

    private String mCode;

    DunningGroup(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        DunningGroupPersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }
}
