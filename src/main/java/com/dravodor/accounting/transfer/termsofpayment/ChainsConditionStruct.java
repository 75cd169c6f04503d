/*
 * Pairs a PaymentConditionStruct with the day of the month it is valid from.
 */
package com.dravodor.accounting.transfer.termsofpayment;

public final class ChainsConditionStruct {
    public PaymentConditionStruct paymentCondition;
    public String validFromDayOfMonth;
}
