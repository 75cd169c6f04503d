package com.dravodor.accounting.domain.financesetup;

/** The currency of the finance setup that a rate converts to. */
public enum CurrencyType {
    BASE_CURRENCY,
    SECONDARY_CURRENCY_1,
    SECONDARY_CURRENCY_2,
    SECONDARY_CURRENCY_3,
    SECONDARY_CURRENCY_4
}
