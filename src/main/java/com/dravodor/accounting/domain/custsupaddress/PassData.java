/*
 * Immutable personal data of a natural person. CustSupAddressPersistencyManager builds it from a
 * taxdatait_T row only where the row's passdata flag is set; otherwise TaxDataIT holds null
 * instead.
 */
package com.dravodor.accounting.domain.custsupaddress;

import java.util.Date;

/**
 * Personal data of a natural person as in the passport.
 */
public class PassData {

    private final String mCountryOfBirth;
    private final Date mDateOfBirth;
    private final String mPlaceOfBirth;
    private final String mGivenName;
    private final String mSurname;
    /**
     * Null where the row has no gender value.
     */
    private final Gender mGender;

    public PassData(String countryOfBirth, Date dateOfBirth, String placeOfBirth, String givenName, String surname,
            Gender gender) {
        mCountryOfBirth = countryOfBirth;
        mDateOfBirth = dateOfBirth;
        mPlaceOfBirth = placeOfBirth;
        mGivenName = givenName;
        mSurname = surname;
        mGender = gender;
    }

    public String getCountryOfBirth() {
        return mCountryOfBirth;
    }

    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getPlaceOfBirth() {
        return mPlaceOfBirth;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getSurname() {
        return mSurname;
    }

    public Gender getGender() {
        return mGender;
    }
}
