package com.dravodor.accounting.domain.financesetup;

/**
 * Which conversion table of the finance setup applies: its stored name in conversionrate_T.
 */
public enum ConversionTableType {
    SALESINVOICE,
    PURCHASEINVOICE,
    BANKTRANSACTION
}
