/*
 * A balance snapshot with a timestamp, account key, stop flags, balance and net balance, plus a
 * creditlimit string.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PersonalAccountBalanceCISStruct {
    public String timestamp;
    public String companyID;
    public PersonalAccountTypeEnum type;
    public boolean deliverystop;
    public String creditlimit;
    public String code;
    public boolean postingstop;
    public String balance;
    public String netbalance;
}
