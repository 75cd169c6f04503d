/*
 * A settlement discount: its percent and the due days it is tied to.
 */
package com.dravodor.accounting.domain.termsofpayment;

import java.math.BigDecimal;

public interface ISettlementDiscount {
    BigDecimal getPercent();

    IDueDays getDueDays();
}
