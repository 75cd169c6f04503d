package com.dravodor.costing.base.domain.costunit;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A cost unit, such as a construction project, known by its objectid.
 */
public class CostUnit extends PersistentObject implements ICostUnit {

    public CostUnit(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
    }
}
