package com.dravodor.framework.domain.currency;

import java.math.BigDecimal;

/**
 * The rate from an entered currency to the base currency.
 */
public class ConversionRate {

    private final BigDecimal mRate;

    public ConversionRate(BigDecimal rate) {
        mRate = rate;
    }

    public BigDecimal getRate() {
        return mRate;
    }
}
