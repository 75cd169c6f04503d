/*
 * Holds one discount slot of a payment condition as a fixed pair: the percent, and the due days
 * that earn it, which may be null.
 */
package com.dravodor.accounting.domain.termsofpayment;

import java.math.BigDecimal;

class SettlementDiscount implements ISettlementDiscount {
    private final BigDecimal mPercent;
    private final IDueDays mDueDays;

    SettlementDiscount(BigDecimal percent, IDueDays dueDays) {
        mPercent = percent;
        mDueDays = dueDays;
    }

    public BigDecimal getPercent() {
        return mPercent;
    }

    public IDueDays getDueDays() {
        return mDueDays;
    }
}
