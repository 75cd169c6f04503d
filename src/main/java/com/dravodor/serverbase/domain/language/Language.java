package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A language, referred to by its objectid.
 */
public class Language extends PersistentObject {

    public Language() {
    }

    public Language(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
    }
}
