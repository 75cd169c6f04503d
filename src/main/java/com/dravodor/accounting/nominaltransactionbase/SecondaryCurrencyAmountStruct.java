/*
 * Pairs a currency with an optional amount; the only constructor stores both references as passed,
 * and the fields stay reassignable.
 */
package com.dravodor.accounting.nominaltransactionbase;

import com.dravodor.framework.basictypes.optAmount;
import com.dravodor.framework.currency.CurrencyStruct;

public final class SecondaryCurrencyAmountStruct {
    public CurrencyStruct currency;
    public optAmount amount;

    public SecondaryCurrencyAmountStruct(CurrencyStruct currency, optAmount amount) {
        this.currency = currency;
        this.amount = amount;
    }
}
