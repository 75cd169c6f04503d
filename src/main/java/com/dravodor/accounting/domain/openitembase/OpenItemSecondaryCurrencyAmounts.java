package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyMethodType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;

/** An amount in the secondary currencies 1 to 4 of the finance setup, with the rates used. */
public class OpenItemSecondaryCurrencyAmounts {

    private final BigDecimal[] mAmounts = new BigDecimal[4];
    private final BigDecimal[] mRates = new BigDecimal[4];

    /**
     * The amount in currency converted to each secondary currency of a company with parallel
     * currencies, by the given rate map of that currency or else the table's rate as of the date.
     */
    public static OpenItemSecondaryCurrencyAmounts convert(FinanceSetup financeSetup, BigDecimal amount, ICurrency currency,
            Date ratesAsOf, ConversionTableType tableType, ConversionRateMap map1, ConversionRateMap map2,
            ConversionRateMap map3, ConversionRateMap map4) {
        OpenItemSecondaryCurrencyAmounts result = new OpenItemSecondaryCurrencyAmounts();
        if (financeSetup == null || financeSetup.getCurrencyMethod() != CurrencyMethodType.PARALLEL_CURRENCIES || amount == null) {
            return result;
        }
        ICurrency[] currencies = {financeSetup.getSeccurrency1(), financeSetup.getSeccurrency2(), financeSetup.getSeccurrency3(),
                financeSetup.getSeccurrency4()};
        ConversionRateMap[] maps = {map1, map2, map3, map4};
        for (int i = 0; i < 4; i++) {
            if (currencies[i] != null) {
                ConversionRateMap map = maps[i] != null ? maps[i]
                        : new ConversionRateMap(financeSetup, CurrencyType.values()[i + 1], ratesAsOf, null, tableType);
                ConversionRate rate = map.getRate(currency);
                if (rate != null && rate.getRate() != null) {
                    result.mRates[i] = rate.getRate();
                    result.mAmounts[i] = currencies[i].round(amount.multiply(rate.getRate()));
                }
            }
        }
        return result;
    }

    /** The amount in secondary currency n (1 to 4), null where there is none. */
    public BigDecimal getAmount(int n) {
        return mAmounts[n - 1];
    }

    public BigDecimal getRate(int n) {
        return mRates[n - 1];
    }
}
