/*
 * Transport form of a postal address; every field starts as "", and oidCountry carries the
 * country's objectid.
 */
package com.dravodor.framework.basictypes.addresses;

public final class PostalAddressStruct {
    public String name = "";
    public String street = "";
    public String postalCode = "";
    public String town = "";
    public String county = "";
    public String postOfficeBox = "";
    public String oidCountry = "";
}
