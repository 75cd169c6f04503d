/*
 * An instalment: base due days and mode, plus its percentage of the invoice amount.
 */
package com.dravodor.accounting.domain.termsofpayment;

import java.math.BigDecimal;

public interface IInstalmentPaymentCondition extends IBasePaymentCondition {
    BigDecimal getPercentageOfInvoicesAmount();
}
