package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;

/**
 * The postal part of an address.
 */
public class PostalAddress implements IPostalAddress {

    private final Country mCountry;

    public PostalAddress(Country country) {
        mCountry = country;
    }

    @Override
    public Country getCountry() {
        return mCountry;
    }
}
