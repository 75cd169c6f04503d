package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.taxcode.CalculatedTax;
import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Works out the tax of open items. */
public class OpenItemTaxManager {

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    /**
     * The tax of amount at the rates, each rounded to the currency: on a net amount the rate's
     * percentage, on a gross amount (isGross) the part of it above the net. A given taxAmount is
     * taken as it stands. The result is unsigned.
     */
    public static CalculatedTax calculateTax(BigDecimal amount, boolean isGross, BigDecimal taxAmount, ITaxRate[] taxRates,
            ICurrency currency, boolean outputTax, JurisdictionType jurisdictionType) {
        if (taxAmount != null) {
            return new CalculatedTax(taxAmount.abs());
        }
        BigDecimal base = amount == null ? BigDecimal.ZERO : amount.abs();
        BigDecimal total = BigDecimal.ZERO;
        for (ITaxRate rate : taxRates) {
            BigDecimal percent = rate.getRate();
            BigDecimal tax = isGross ? base.multiply(percent).divide(HUNDRED.add(percent), 10, RoundingMode.HALF_UP)
                    : base.multiply(percent).divide(HUNDRED, 10, RoundingMode.HALF_UP);
            total = total.add(currency.round(tax));
        }
        return new CalculatedTax(total);
    }
}
