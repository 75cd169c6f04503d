/*
 * An open item summary made of the account key (company, type and code), a reference, open gross
 * and net amounts in base and foreign currency, and a timestamp string.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class OpenItemStruct {
    public String timestamp;
    public String companyID;
    public PersonalAccountTypeEnum type;
    public String code;
    public String referencenumber;
    public String openAmountBaseCurrency;
    public String openAmountForeignCurrency;
    public String openNetAmountBaseCurrency;
    public String openNetAmountForeignCurrency;
    public String currencyID;
}
