package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A language, referred to by its objectid and read from language_T at its first use.
 */
public class Language extends PersistentObject {

    private String mImportCode;

    public Language() {
    }

    public Language(String objectid) {
        super(objectid);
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
