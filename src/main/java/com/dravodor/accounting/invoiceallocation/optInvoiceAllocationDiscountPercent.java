/*
 * Optional holder of a discount percent: discriminator stays false and discountPercent null until
 * the setter runs, and __default restores that state.
 */
package com.dravodor.accounting.invoiceallocation;

/** A discount percent that may be absent. */
public final class optInvoiceAllocationDiscountPercent {

    private boolean discriminator;
    private InvoiceAllocationDiscountPercentStruct discountPercent;

    public boolean discriminator() {
        return discriminator;
    }

    public InvoiceAllocationDiscountPercentStruct discountPercent() {
        return discountPercent;
    }

    public void discountPercent(InvoiceAllocationDiscountPercentStruct value) {
        // Set before storing, so a null value still reads as present.
        discriminator = true;
        discountPercent = value;
    }

    public void __default() {
        // Clearing both fields keeps discriminator and stored value consistent.
        discriminator = false;
        discountPercent = null;
    }
}
