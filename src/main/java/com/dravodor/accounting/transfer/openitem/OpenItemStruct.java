/*
 * A flat mutable record for one open item, with its account's address, contact and bank details,
 * using the enums from the transfer personalaccount package. Dates and codes are plain strings,
 * while dunninggrade is an int that reads 0 when unset.
 */
package com.dravodor.accounting.transfer.openitem;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;

public final class OpenItemStruct {
    /**
     * This is the transfer PersonalAccountTypeEnum, which also allows PATE_ALL.
     */
    public PersonalAccountTypeEnum type;
    public String companyID;
    public String accountCode;
    public String referencenumber;
    public String documentdate;
    public String lastdunningdate;
    public int dunninggrade;
    public String shortaddress;
    public String name;
    public String address;
    public String postcode;
    public String town;
    public String county;
    public String country;
    public String phone;
    public String fax;
    public String email;
    public String homepage;
    public String banksortingcode;
    public String otherreference;
    public String bankname;
    public String bankbranch;
    public String bankcountry;
    public String bankaccountnumber;
    public String deviatingowner;
    public String swift;
    public PaymentTypeEnum modeOfPayment;
    /**
     * Nothing here creates the array, so it stays null until it is assigned.
     */
    public String[] analysiscodes;
}
