/*
 * Container subclass of String fields for an address under an oidcompany: names, street and post
 * office box details, contact channels, oidcorrlanguage and tax or company numbers, all null until
 * set.
 */
package com.dravodor.accounting.persistency.custsupaddress;

import com.dravodor.base.persistency.dao.Container;

public class CustsupaddressContainer extends Container {
    public String oidcompany;
    public String shortaddress;
    public String name;
    public String street;
    public String postalcode;
    public String town;
    public String county;
    public String oidcountry;
    public String phone;
    public String fax;
    public String email;
    public String homepage;
    public String oidcorrlanguage;
    public String vattaxnumber;
    public String ectaxnumber;
    public String companynumber;
    public String postofficebox;
    public String postcodepobox;
}
