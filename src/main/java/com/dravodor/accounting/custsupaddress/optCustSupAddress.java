/*
 * Holds an address that may be absent, where discriminator() tells whether one was set. Before any
 * call, and after __default, the flag is false and the address is null.
 */
package com.dravodor.accounting.custsupaddress;

/** A one-off address that may be absent. */
public final class optCustSupAddress {

    private boolean discriminator;
    private CustSupAddressStruct address;

    public boolean discriminator() {
        return discriminator;
    }

    public CustSupAddressStruct address() {
        return address;
    }

    /**
     * The flag is raised even for a null value, so discriminator() can be true while address()
     * returns null.
     */
    public void address(CustSupAddressStruct value) {
        discriminator = true;
        address = value;
    }

    public void __default() {
        discriminator = false;
        address = null;
    }
}
