package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A country (table country_T).
 */
public class Country extends PersistentObject {

    private String mIsoCode;

    Country(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CountryPersistencyManager.load(this);
    }

    void setData(String isoCode) {
        mIsoCode = isoCode;
    }

    public String getIsoCode() {
        requireLoaded();
        return mIsoCode;
    }
}
