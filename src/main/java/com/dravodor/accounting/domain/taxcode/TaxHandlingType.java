package com.dravodor.accounting.domain.taxcode;

/**
 * Whether the tax of a code is calculated from the rate or entered by hand.
 */
public enum TaxHandlingType {
    CALCULATED_TAX,
    MANUAL_TAX
}
