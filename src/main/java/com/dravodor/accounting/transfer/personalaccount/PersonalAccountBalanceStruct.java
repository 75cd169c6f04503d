/*
 * A balance snapshot with a timestamp, account key, stop flags and a single balance string, and no
 * net balance.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PersonalAccountBalanceStruct {
    public String timestamp;
    public String companyID;
    public PersonalAccountTypeEnum type;
    public boolean deliverystop;
    public String code;
    public boolean postingstop;
    public String balance;
}
