package com.dravodor.accounting.invoiceallocation;

/** Whether a payment arrangement on an open item allows an amount or a percent of it. */
public enum PaymentArrangementOpenItemTypeEnum {
    PAOITE_NONE,
    PAOITE_AMOUNT,
    PAOITE_PERCENT;

    public int value() {
        return ordinal();
    }
}
