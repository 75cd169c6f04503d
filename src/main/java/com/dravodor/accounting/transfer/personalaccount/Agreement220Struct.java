/*
 * A mutable agreement record in which amounts and dates are strings, and taskReminder uses
 * BooleanTypeEnum, so it can hold BTE_DEFAULT besides true and false.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Agreement220Struct {
    public String contact;
    public String currencyID;
    public String date;
    public String note;
    public String openAmount;
    public AgreementPaymentTypeEnum paymentType;
    public String promisedAmount;
    public String promisedDate;
    public AgreementStateEnum state;
    public BooleanTypeEnum taskReminder;
}
