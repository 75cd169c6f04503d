/*
 * A persistent sort whose load reads its row only to take over its objectid, timestamp, user and
 * version.
 */
package com.dravodor.serverbase.domain.sort;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A stored sort order (table sort_T).
 */
public class Sort extends PersistentObject {

    Sort(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        SortPersistencyManager.load(this);
    }
}
