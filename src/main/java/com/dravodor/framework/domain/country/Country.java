/*
 * A country's values are filled in one step by setData, which CountryPersistencyManager calls when
 * it builds a country from a row. Its getters return the fields directly, without the
 * requireLoaded check that Advisor uses.
 */
package com.dravodor.framework.domain.country;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A country (table country_T).
 */
public class Country extends PersistentObject {

    private String mCode;
    private String mImportCode;
    private String mIsoCode;
    private String mECCountryCode;

    /**
     * Package-private; the persistency manager creates countries with readOnly true.
     */
    Country(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, String importCode, String isoCode, String ecCountryCode) {
        mCode = code;
        mImportCode = importCode;
        mIsoCode = isoCode;
        mECCountryCode = ecCountryCode;
    }

    public String getCode() {
        return mCode;
    }

    public String getImportCode() {
        return mImportCode;
    }

    public String getIsoCode() {
        return mIsoCode;
    }

    /** The prefix of EC VAT numbers of the country. */
    public String getECCountryCode() {
        return mECCountryCode;
    }
}
