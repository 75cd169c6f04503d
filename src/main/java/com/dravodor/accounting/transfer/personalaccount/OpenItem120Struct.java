/*
 * A full open item record covering dates, dunning, payment and original amounts, three discount
 * tiers, and open amounts in base and foreign currency. Every value is a string except the enums
 * and dunninglevel. Its trailing fields repeat those of OpenItemStruct in this package.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class OpenItem120Struct {
    public OpenItemTypeEnum openItemType;
    public String sequencenumber;
    public String processID;
    public String transactiondate;
    public String documentdate;
    public String valuedate;
    public String duedate;
    /**
     * This is an int, so a level that is never set reads 0 rather than null.
     */
    public int dunninglevel;
    public String dunningdate;
    public String paymentAmountBaseCurrency;
    public String paymentAmountForeignCurrency;
    public String paymentdate;
    public PaymentTypeEnum modeOfPayment;
    public String originalAmountBaseCurrency;
    public String originalAmountForeignCurrency;
    public String discount1amount;
    public String discount1percent;
    public String dicsount1date;
    public String discount2amount;
    public String discount2percent;
    public String dicsount2date;
    public String discount3amount;
    public String discount3percent;
    public String dicsount3date;
    public String note;
    public String timestamp;
    public String companyID;
    /**
     * This is the transfer PersonalAccountTypeEnum, which includes PATE_ALL besides customer and
     * supplier.
     */
    public PersonalAccountTypeEnum accountType;
    public String code;
    public String referencenumber;
    public String openAmountBaseCurrency;
    public String openAmountForeignCurrency;
    public String openNetAmountBaseCurrency;
    public String openNetAmountForeignCurrency;
    public String currencyID;
}
