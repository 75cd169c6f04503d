package com.dravodor.accounting.domain.servicetypeawv;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A service type of the German foreign trade regulation (AWV) that payments are reported under
 * (table servicetypeawv_T).
 */
public class ServiceTypeAWV extends PersistentObject {

    ServiceTypeAWV(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        ServiceTypeAWVPersistencyManager.load(this);
    }
}
