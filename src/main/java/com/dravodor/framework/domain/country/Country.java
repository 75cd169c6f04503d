package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A country (table country_T).
 */
public class Country extends PersistentObject {

    private String mCode;
    private String mImportCode;

    Country(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, String importCode) {
        mCode = code;
        mImportCode = importCode;
    }

    public String getCode() {
        return mCode;
    }

    public String getImportCode() {
        return mImportCode;
    }
}
