/*
 * Converts a stored int to SumForeignCurrencyEnum by its position in declaration order, and back
 * through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;

public final class SumForeignCurrenciesMapper {

    /**
     * Position in values(): 0 gives the first constant; an int out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SumForeignCurrencyEnum toSumForeignCurrency(int value) {
        return SumForeignCurrencyEnum.values()[value];
    }

    public static int toInt(SumForeignCurrencyEnum value) {
        return value.value();
    }

    private SumForeignCurrenciesMapper() {
    }
}
