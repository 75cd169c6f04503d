/*
 * Wraps an amount and its currency code in the CBI instructed-amount structure. The amount becomes
 * the element's text value and the code becomes its Ccy attribute.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit;

import it.sepa.version400.credit.ActiveOrHistoricCurrencyAndAmount;
import it.sepa.version400.credit.CBIAmountType1;

import java.math.BigDecimal;

public class AmountMapper {

    public CBIAmountType1 toCBIAmountType1(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount instdAmt = new ActiveOrHistoricCurrencyAndAmount();
        instdAmt.setValue(amount);
        instdAmt.setCcy(currencyCode);
        CBIAmountType1 result = new CBIAmountType1();
        result.setInstdAmt(instdAmt);
        return result;
    }
}
