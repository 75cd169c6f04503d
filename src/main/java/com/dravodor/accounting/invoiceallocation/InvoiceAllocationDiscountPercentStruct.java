/*
 * Discount percent, its display text and discountable amount, all strings defaulting to empty.
 */
package com.dravodor.accounting.invoiceallocation;

public final class InvoiceAllocationDiscountPercentStruct {
    public String percentDiscountForDisplay = "";
    public String percentDiscount = "";
    public String discountableAmount = "";
}
