/*
 * Holds the postal fields of an address, fixed at construction, and formats them into one line.
 * getFormatedAddressRow joins the filled rows of name, street and "postal code town", and
 * getFormatedAddress uses it with ", " as the separator. isComplete and the row formatting share
 * the same whitespace-aware filled test.
 */
package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.domain.language.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * The postal part of an address.
 */
public class PostalAddress implements IPostalAddress {

    private final String mName;
    private final String mStreet;
    private final String mPostalCode;
    private final String mTown;
    private final String mCounty;
    private final Country mCountry;
    private final String mPostOfficeBox;
    private final String mPostcodePostOfficeBox;

    /** district is not kept. */
    public PostalAddress(String name, String street, String postalCode, String town, String county, String district,
            String poBox, Country country) {
        // Passes null as the post office box postcode.
        this(name, street, postalCode, town, county, district, poBox, country, null);
    }

    public PostalAddress(String name, String street, String postalCode, String town, String county, String district,
            String poBox, Country country, String postcodePostOfficeBox) {
        mPostOfficeBox = poBox;
        mPostcodePostOfficeBox = postcodePostOfficeBox;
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

    @Override
    public String getName1() {
        return mName;
    }

    @Override
    public String getFormatedAddressRow(IAccountingCompany company, Language language, String separator) {
        List<String> rows = new ArrayList<>();
        // Missing parts become "" before joining and the result is trimmed, so a null postal code
        // with town "Berne" gives "Berne", and both null give "", which is then skipped.
        String town = ((mPostalCode == null ? "" : mPostalCode) + " " + (mTown == null ? "" : mTown)).trim();
        for (String row : new String[] {mName, mStreet, town}) {
            if (filled(row)) {
                // Rows are trimmed here as well, so a name of " A " prints as "A".
                rows.add(row.trim());
            }
        }
        // With separator ", ", name "A", street null, postal code "1000" and town "B", the result
        // is "A, 1000 B"; with nothing filled it is "".
        return String.join(separator, rows);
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

    @Override
    public Country getCountry() {
        return mCountry;
    }

    /** Name, street, postal code and town are all filled. */
    public boolean isComplete() {
        return filled(mName) && filled(mStreet) && filled(mPostalCode) && filled(mTown);
    }

    private static boolean filled(String s) {
        // Null and whitespace-only strings count as empty.
        return s != null && !s.trim().isEmpty();
    }

    /** The county, as the transfer names it. */
    public String getRegion() {
        // Returns the same field as getCounty.
        return mCounty;
    }

    public String getPostOfficeBox() {
        return mPostOfficeBox;
    }

    public String getPostcodePostOfficeBox() {
        return mPostcodePostOfficeBox;
    }

    /** The rows of getFormatedAddressRow joined by ", ". */
    public String getFormatedAddress(IAccountingCompany company, Language language) {
        return getFormatedAddressRow(company, language, ", ");
    }
}
