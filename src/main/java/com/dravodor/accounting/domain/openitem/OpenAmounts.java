package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;

/** The open amounts of an open item at a date, in base and in entered currency. */
public class OpenAmounts {

    private final BigDecimal mOpenBaseAmount;
    private final BigDecimal mOpenForeignAmount;

    public OpenAmounts(BigDecimal openBaseAmount, BigDecimal openForeignAmount) {
        mOpenBaseAmount = openBaseAmount;
        mOpenForeignAmount = openForeignAmount;
    }

    public BigDecimal getOpenBaseAmount() {
        return mOpenBaseAmount;
    }

    public BigDecimal getOpenForeignAmount() {
        return mOpenForeignAmount;
    }
}
