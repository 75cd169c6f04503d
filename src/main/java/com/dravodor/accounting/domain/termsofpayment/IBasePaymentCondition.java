/*
 * What every payment condition shares: its due days and its mode of payment.
 */
package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

public interface IBasePaymentCondition {
    IDueDays getPaymentDueDays();

    ModeOfPayment getModeOfPayment();
}
