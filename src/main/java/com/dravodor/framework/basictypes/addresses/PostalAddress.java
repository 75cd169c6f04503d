package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;

/**
 * A postal address.
 */
public class PostalAddress {

    private final String mName;
    private final String mStreet;
    private final String mPostalCode;
    private final String mTown;
    private final String mRegion;
    private final Country mCountry;
    private final String mPostOfficeBox;
    private final String mPostcodePostOfficeBox;

    public PostalAddress(String name, String street, String postalCode, String town, String region, Country country, String postOfficeBox, String postcodePostOfficeBox) {
        mName = name;
        mStreet = street;
        mPostalCode = postalCode;
        mTown = town;
        mRegion = region;
        mCountry = country;
        mPostOfficeBox = postOfficeBox;
        mPostcodePostOfficeBox = postcodePostOfficeBox;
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

    public String getRegion() {
        return mRegion;
    }

    public Country getCountry() {
        return mCountry;
    }

    public String getPostOfficeBox() {
        return mPostOfficeBox;
    }

    public String getPostcodePostOfficeBox() {
        return mPostcodePostOfficeBox;
    }
}
