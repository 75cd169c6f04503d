package com.dravodor.accounting.openitem;

/** A discount stage of an open item: its percent, last day and days after the value date. */
public final class OpenItemDiscountStruct {
    public String percentDiscount = "";
    public String settlementDate = "";
    public int days;
}
