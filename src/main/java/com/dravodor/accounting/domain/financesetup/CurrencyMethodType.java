package com.dravodor.accounting.domain.financesetup;

/** How a company keeps currencies beside its base currency; stored by name. */
public enum CurrencyMethodType {
    PARALLEL_CURRENCIES
}
