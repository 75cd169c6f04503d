/*
 * A full payment condition: base due days and mode, plus three settlement discount slots.
 */
package com.dravodor.accounting.domain.termsofpayment;

public interface IPaymentCondition extends IBasePaymentCondition {
    ISettlementDiscount getSettlementDiscount1();

    ISettlementDiscount getSettlementDiscount2();

    ISettlementDiscount getSettlementDiscount3();
}
