/*
 * A mutable balance snapshot. Its stop flags are primitive booleans that default to false, and
 * creditLimit, balance and netBalance are strings with no numeric check.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class BalanceAndCreditLimit215Struct {
    public String companyCode;
    public boolean isCustomer;
    public boolean deliveryStop;
    public String deliveryStopNote;
    public String creditLimit;
    public String personalAccountCode;
    public String controlAccountCode;
    public boolean postingStop;
    public String balance;
    public String netBalance;
}
