/*
 * The balance of one account, keyed by company, type and code, with its balances and credit limit
 * held as strings. It can be filled field by field after the no-argument constructor, or all at
 * once through the second constructor.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PersonalAccountBalance120Struct {
    public String companyID;
    public PersonalAccountTypeEnum type;
    public String code;
    public String balance;
    public String netbalance;
    public boolean deliverystop;
    public boolean postingstop;
    public String creditlimit;

    public PersonalAccountBalance120Struct() {
    }

    /**
     * Copies each argument unchanged into the field of the same name, without validation, and
     * deliverystop comes before postingstop in the parameter order.
     */
    public PersonalAccountBalance120Struct(String companyID, PersonalAccountTypeEnum type, String code, String balance,
            String netbalance, boolean deliverystop, boolean postingstop, String creditlimit) {
        this.companyID = companyID;
        this.type = type;
        this.code = code;
        this.balance = balance;
        this.netbalance = netbalance;
        this.deliverystop = deliverystop;
        this.postingstop = postingstop;
        this.creditlimit = creditlimit;
    }
}
