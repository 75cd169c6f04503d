package com.dravodor.accounting.domain.taxcode;

import java.math.BigDecimal;

/** A tax amount worked out from an amount and its rates. */
public class CalculatedTax {

    private final BigDecimal mTaxAmount;

    public CalculatedTax(BigDecimal taxAmount) {
        mTaxAmount = taxAmount;
    }

    public BigDecimal getTaxAmount() {
        return mTaxAmount;
    }
}
