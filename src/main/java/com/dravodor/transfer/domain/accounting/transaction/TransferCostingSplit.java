/*
 * Holds the base and foreign currency amounts of one split in two mutable fields, set by the
 * constructor and changeable through setters.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import java.math.BigDecimal;

/**
 * The share of a transferred nominal ledger entry that goes to one cost centre.
 */
public class TransferCostingSplit {

    /**
     * The constructor and the setters store both amounts as given, with no null or sign check, so
     * a null passed in comes back unchanged from the getter.
     */
    private BigDecimal mAmountBaseCurrency;
    private BigDecimal mAmountForeignCurrency;

    public TransferCostingSplit(BigDecimal amountBaseCurrency, BigDecimal amountForeignCurrency) {
        mAmountBaseCurrency = amountBaseCurrency;
        mAmountForeignCurrency = amountForeignCurrency;
    }

    public BigDecimal getAmountBaseCurrency() {
        return mAmountBaseCurrency;
    }

    public void setAmountBaseCurrency(BigDecimal amountBaseCurrency) {
        mAmountBaseCurrency = amountBaseCurrency;
    }

    public BigDecimal getAmountForeignCurrency() {
        return mAmountForeignCurrency;
    }

    public void setAmountForeignCurrency(BigDecimal amountForeignCurrency) {
        mAmountForeignCurrency = amountForeignCurrency;
    }
}
