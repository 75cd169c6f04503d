package com.dravodor.accounting.persistency.custsupaddress;

import com.dravodor.base.persistency.dao.Container;

public class CustsupaddressContainer extends Container {

    public String oidcompany;
    public String shortaddress;
    public String name;
    public String oidcountry;
    public String vattaxnumber;
    public String ectaxnumber;
}
