/*
 * Converts postal addresses to and from PostalAddressStruct and compares two addresses field by
 * field. Only name, street, postal code, town, county, post office box and country cross over.
 * District and the post office box postcode are dropped, so a round trip loses the postcode.
 */
package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

public final class PostalAddressMapper {

    private PostalAddressMapper() {
    }

    /** Both null, or each field equal once trimmed (null as ""). */
    public static boolean equalWithTrim(PostalAddress a, PostalAddress b) {
        if (a == null || b == null) {
            return a == b;
        }
        // County, post office box and country take no part in the comparison.
        return StringMapper.equalWithTrim(a.getName(), b.getName())
                && StringMapper.equalWithTrim(a.getStreet(), b.getStreet())
                && StringMapper.equalWithTrim(a.getPostalCode(), b.getPostalCode())
                && StringMapper.equalWithTrim(a.getTown(), b.getTown());
    }

    /**
     * address must not be null, since its getters are called without a check.
     */
    public static PostalAddressStruct toIdl(PostalAddress address) {
        PostalAddressStruct result = new PostalAddressStruct();
        result.name = StringMapper.toString(address.getName());
        result.street = StringMapper.toString(address.getStreet());
        result.postalCode = StringMapper.toString(address.getPostalCode());
        result.town = StringMapper.toString(address.getTown());
        result.county = StringMapper.toString(address.getCounty());
        result.postOfficeBox = StringMapper.toString(address.getPostOfficeBox());
        // The country is sent only as its objectid.
        result.oidCountry = StringMapper.toString(PersistentObjectUtils.getObjectidForContainer(address.getCountry()));
        return result;
    }

    public static PostalAddress fromIdl(PostalAddressStruct address) {
        // The country is read again by its objectid through CountryPersistencyManager.getCountry,
        // and left null when StringMapper reports oidCountry as a null string.
        return new PostalAddress(address.name, address.street, address.postalCode, address.town, address.county, null,
                address.postOfficeBox, StringMapper.isNullString(address.oidCountry) ? null
                        : CountryPersistencyManager.getCountry(address.oidCountry));
    }
}
