package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;

/**
 * The postal part of an address.
 */
public class PostalAddress {

    private final String mName;
    private final String mStreet;
    private final String mPostalCode;
    private final String mTown;
    private final String mCounty;
    private final Country mCountry;

    /** district and poBox are not kept. */
    public PostalAddress(String name, String street, String postalCode, String town, String county, String district,
            String poBox, Country country) {
        mName = name;
        mStreet = street;
        mPostalCode = postalCode;
        mTown = town;
        mCounty = county;
        mCountry = country;
    }

    public String getName() {
        return mName;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getTown() {
        return mTown;
    }

    public String getCounty() {
        return mCounty;
    }

    public Country getCountry() {
        return mCountry;
    }

    /** Name, street, postal code and town are all filled. */
    public boolean isComplete() {
        return filled(mName) && filled(mStreet) && filled(mPostalCode) && filled(mTown);
    }

    private static boolean filled(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
