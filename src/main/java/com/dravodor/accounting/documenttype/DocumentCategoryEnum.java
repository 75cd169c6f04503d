/*
 * Document categories, each with an integer value equal to its declaration position.
 */
package com.dravodor.accounting.documenttype;

public enum DocumentCategoryEnum {
    DCE_SALESINVOICES,
    DCE_SALESCREDITNOTES,
    DCE_PURCHASEINVOICES,
    DCE_PURCHASECREDITNOTES,
    DCE_ADJUSTMENT,
    DCE_BANKPAYMENTS,
    DCE_CASHPAYMENTS;

    /**
     * This is the zero-based ordinal, so DCE_SALESINVOICES is 0 and DCE_CASHPAYMENTS is 6.
     * Inserting or reordering constants shifts the values.
     */
    public int value() {
        return ordinal();
    }
}
