/*
 * One instalment: its due days and month, its percentage of the invoice's gross amount, and a
 * payment type.
 */
package com.dravodor.accounting.transfer.termsofpayment;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;

public final class InstalmentConditionStruct {
    public String paymentDueDays;
    public String paymentDueMonth;
    public String percentageOfInvoicesGrossAmount;
    public PaymentTypeEnum paymentType;
}
