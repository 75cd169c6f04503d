/*
 * Mutable holder of an address's objectid, short form and postal address, all non-null at
 * construction.
 */
package com.dravodor.accounting.custsupaddress;

import com.dravodor.framework.basictypes.addresses.PostalAddressStruct;

public final class CustSupAddressStruct {
    public String objectid = "";
    public String shortAddress = "";
    public PostalAddressStruct postalAddress = new PostalAddressStruct();
}
