/*
 * A persistent object identified only by its objectid; loading goes through
 * CorrespondenceTextPersistencyManager, and it holds no fields of its own.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A correspondence text (table correspondencetext_T).
 */
public class CorrespondenceText extends PersistentObject {

    CorrespondenceText(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        CorrespondenceTextPersistencyManager.load(this);
    }
}
