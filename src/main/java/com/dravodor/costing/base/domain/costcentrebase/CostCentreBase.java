/*
 * Cost centre whose code is filled by CostCentreBasePersistencyManager.load through setData.
 * getCostCentreBase creates it read-only and loaded, and the getter calls requireLoaded before
 * returning the code.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A cost centre (table costcentre_T).
 */
public class CostCentreBase extends PersistentObject {

    private String mCostCentreCode;

    CostCentreBase(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CostCentreBasePersistencyManager.load(this);
    }

    void setData(String costCentreCode) {
        mCostCentreCode = costCentreCode;
    }

    public String getCostCentreCode() {
        requireLoaded();
        return mCostCentreCode;
    }
}
