/*
 * A chain entry: a payment condition and the day of the month from which it applies.
 */
package com.dravodor.accounting.domain.termsofpayment;

public interface IChainPaymentCondition {
    IPaymentCondition getPaymentCondition();

    int getValidFromDayOfMonth();
}
