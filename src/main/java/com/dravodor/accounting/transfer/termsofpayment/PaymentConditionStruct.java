/*
 * Payment due terms plus three discount tiers, each given as a percent, due days and month in
 * strings, and nothing here orders or checks the tiers.
 */
package com.dravodor.accounting.transfer.termsofpayment;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;

public final class PaymentConditionStruct {
    public String paymentDueDays;
    public String paymentDueMonth;
    public PaymentTypeEnum paymentType;
    public String discount1Percent;
    public String discount1DueDays;
    public String discount1Month;
    public String discount2Percent;
    public String discount2DueDays;
    public String discount2Month;
    public String discount3Percent;
    public String discount3DueDays;
    public String discount3Month;
}
