package com.dravodor.accounting.domain.financesetup;

import com.dravodor.interfaces.ICurrency;

/**
 * The finance settings of an accounting company (table financesetup_T).
 */
public class FinanceSetup {

    private final ICurrency mBaseCurrency;

    FinanceSetup(ICurrency baseCurrency) {
        mBaseCurrency = baseCurrency;
    }

    public ICurrency getBaseCurrency() {
        return mBaseCurrency;
    }
}
