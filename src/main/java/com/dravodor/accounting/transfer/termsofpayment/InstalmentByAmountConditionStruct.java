/*
 * An instalment's due days, due month and payment type, with no percentage share.
 */
package com.dravodor.accounting.transfer.termsofpayment;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;

public final class InstalmentByAmountConditionStruct {
    public String paymentDueDays;
    public String paymentDueMonth;
    public PaymentTypeEnum paymentType;
}
