/*
 * A mutable address record made only of strings, which keeps a post office box and its own post
 * code separate from the street postCode.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class CorrespondenceAddressStruct {
    public String companyNumber;
    public String address;
    public String country;
    public String county;
    public String name;
    public String postOfficeBoxPostCode;
    public String postOfficeBox;
    public String postCode;
    public String town;
    public String languageID;
    public String email;
    public String fax;
    public String phone;
    public String shortAddress;
}
