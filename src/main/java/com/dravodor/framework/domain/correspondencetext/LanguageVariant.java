package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A language variant of a correspondence text (table languagevariant_T).
 */
public class LanguageVariant extends PersistentObject {

    LanguageVariant(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        LanguageVariantPersistencyManager.load(this);
    }
}
