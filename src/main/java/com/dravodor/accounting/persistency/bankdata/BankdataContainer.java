/*
 * Container subclass holding bank codes (abanumber, banksortingcode, swift, otherreference), name,
 * branch and a postal address with oidcountry, all String fields null until set.
 */
package com.dravodor.accounting.persistency.bankdata;

import com.dravodor.base.persistency.dao.Container;

public class BankdataContainer extends Container {
    public String abanumber;
    public String bankbranch;
    public String bankname;
    public String banksortingcode;
    public String otherreference;
    public String swift;
    public String street;
    public String postalcode;
    public String town;
    public String county;
    public String oidcountry;
}
