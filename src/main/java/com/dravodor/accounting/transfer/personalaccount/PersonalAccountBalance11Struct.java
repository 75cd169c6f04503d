/*
 * A balance snapshot with a timestamp, the account key, stop flags, and gross and net balance
 * strings.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PersonalAccountBalance11Struct {
    public String timestamp;
    public String companyID;
    public PersonalAccountTypeEnum type;
    public boolean deliverystop;
    public String code;
    public boolean postingstop;
    public String balance;
    public String netbalance;
}
