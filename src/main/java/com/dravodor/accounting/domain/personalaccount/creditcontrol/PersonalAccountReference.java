/*
 * Immutable record of one credit reference on a customer: when it was given, its kind, what it
 * says, who gave it, and that source's phone number and short address. The constructor stores
 * every argument without checks, and the getters return them unchanged. getDate returns the same
 * mutable Date instance that was passed in.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.util.Date;

/**
 * A credit reference given about a customer (table persaccreference_T).
 */
public class PersonalAccountReference {

    private final Date mDate;
    private final ReferenceType mReferenceType;
    private final String mDetails;
    private final String mInformant;
    private final String mPhone;
    private final String mShortAddress;

    public PersonalAccountReference(Date date, ReferenceType referenceType, String details, String informant,
            String phone, String shortAddress) {
        mDate = date;
        mReferenceType = referenceType;
        mDetails = details;
        mInformant = informant;
        mPhone = phone;
        mShortAddress = shortAddress;
    }

    public Date getDate() {
        return mDate;
    }

    public ReferenceType getReferenceType() {
        return mReferenceType;
    }

    public String getDetails() {
        return mDetails;
    }

    public String getInformant() {
        return mInformant;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getShortAddress() {
        return mShortAddress;
    }
}
