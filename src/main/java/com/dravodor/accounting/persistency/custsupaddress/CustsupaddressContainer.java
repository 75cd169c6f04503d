package com.dravodor.accounting.persistency.custsupaddress;

import com.dravodor.base.persistency.dao.Container;

public class CustsupaddressContainer extends Container {
    public String shortaddress;
    public String vattaxnumber;
    public String ectaxnumber;
    public String oidlanguage;
    public String phone;
    public String fax;
    public String email;
    public String homepageurl;
    public String companynumber;
    public String name;
    public String street;
    public String postalcode;
    public String town;
    public String region;
    public String oidcountry;
    public String postofficebox;
    public String postcodepobox;
}
