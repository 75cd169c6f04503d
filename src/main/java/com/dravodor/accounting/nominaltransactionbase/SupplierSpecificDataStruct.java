/*
 * Supplier-side data: a single forcedPayment flag, false by default.
 */
package com.dravodor.accounting.nominaltransactionbase;

public final class SupplierSpecificDataStruct {
    public boolean forcedPayment;
}
