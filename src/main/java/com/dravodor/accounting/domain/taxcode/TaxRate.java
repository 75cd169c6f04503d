package com.dravodor.accounting.domain.taxcode;

import java.math.BigDecimal;

/**
 * A rate of a tax code from its valid-from date on (table taxrate_T).
 */
public class TaxRate {

    private final BigDecimal mRate;

    public TaxRate(BigDecimal rate) {
        mRate = rate;
    }

    public BigDecimal getRate() {
        return mRate;
    }
}
