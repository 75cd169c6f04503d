package com.dravodor.accounting.domain.financesetup;

import com.dravodor.interfaces.ICurrency;

/**
 * The finance setup of a company (table financesetup_T).
 */
public class FinanceSetup {

    private final ICurrency mBaseCurrency;

    public FinanceSetup(ICurrency baseCurrency) {
        mBaseCurrency = baseCurrency;
    }

    public ICurrency getBaseCurrency() {
        return mBaseCurrency;
    }
}
