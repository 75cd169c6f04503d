/*
 * Cost unit whose code is set directly by CostUnitPersistencyManager.load in the same package;
 * getCode returns it with no load check.
 */
package com.dravodor.costing.base.domain.costunit;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A cost unit (table costunit_T).
 */
public class CostUnit extends PersistentObject implements ICostUnit {

    String mCode;

    CostUnit(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        CostUnitPersistencyManager.load(this);
    }

    @Override
    public String getCode() {
        return mCode;
    }
}
