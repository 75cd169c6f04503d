/*
 * Holds a PostalAddressStruct and a presence flag. postalAddress(value) sets the flag, while
 * __default clears it and drops the struct, so postalAddress() is null whenever discriminator() is
 * false unless a null was set.
 */
package com.dravodor.framework.basictypes;

import com.dravodor.framework.basictypes.addresses.PostalAddressStruct;

/** A postal address that may be absent. */
public final class optPostalAddress {

    private boolean discriminator;
    private PostalAddressStruct postalAddress;

    public boolean discriminator() {
        return discriminator;
    }

    public PostalAddressStruct postalAddress() {
        return postalAddress;
    }

    public void postalAddress(PostalAddressStruct value) {
        discriminator = true;
        postalAddress = value;
    }

    public void __default() {
        discriminator = false;
        postalAddress = null;
    }
}
