package com.dravodor.accounting.domain.financesetup;

/**
 * Which conversion tolerance of the finance setup applies.
 */
public enum ConversionTableType {
    SALESINVOICE,
    PURCHASEINVOICE
}
