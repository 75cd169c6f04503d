package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A language (table language_T).
 */
public class Language extends PersistentObject {

    private String mImportCode;

    public Language() {
    }

    Language(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        LanguageManager.load(this);
    }

    void setData(String importCode) {
        mImportCode = importCode;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }
}
