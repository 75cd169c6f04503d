/*
 * Optional holder where discriminator is false and adjustment null until the setter runs;
 * __default returns both to that empty state.
 */
package com.dravodor.accounting.invoiceallocation;

/** A residue adjustment that may be absent. */
public final class optAdjustmentTransaction {

    private boolean discriminator;
    private AdjustmentTransactionStruct adjustment;

    public boolean discriminator() {
        return discriminator;
    }

    public AdjustmentTransactionStruct adjustment() {
        return adjustment;
    }

    public void adjustment(AdjustmentTransactionStruct value) {
        // Presence is marked even when value is null.
        discriminator = true;
        adjustment = value;
    }

    public void __default() {
        discriminator = false;
        adjustment = null;
    }
}
