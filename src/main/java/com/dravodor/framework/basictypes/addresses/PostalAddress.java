package com.dravodor.framework.basictypes.addresses;

/**
 * A postal address: name, street, postal code and town.
 */
public class PostalAddress {

    private final String mName1;
    private final String mStreet;
    private final String mPostalCode;
    private final String mTown;

    public PostalAddress(String name1, String street, String postalCode, String town) {
        mName1 = name1;
        mStreet = street;
        mPostalCode = postalCode;
        mTown = town;
    }

    public String getName1() {
        return mName1;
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

    /** Name, street, postal code and town are all filled. */
    public boolean isComplete() {
        return filled(mName1) && filled(mStreet) && filled(mPostalCode) && filled(mTown);
    }

    private static boolean filled(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
