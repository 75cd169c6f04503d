package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemTaxManager;
import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;

import java.math.BigDecimal;

public class DownPaymentHelper {

    /**
     * The tax in base currency that the down payment entry's amount holds at the rate of its open
     * item's down payment tax code at the item's tax date; zero without one, negative for a cancel.
     */
    public static BigDecimal getBaseTaxAmount(PersonalAccountEntry entry, boolean isCancelTransaction) {
        OpenItem[] openItems = entry.getOpenItems();
        TaxCode taxCode = openItems.length == 0 ? null : openItems[0].getDownPaymentTaxCode();
        if (taxCode == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal tax = OpenItemTaxManager.calculateTax(entry.getBaseAmount(), true, null,
                new ITaxRate[] {TaxRatePersistencyManager.getTaxRate(taxCode, openItems[0].getTaxDate())},
                entry.getAccountingCompany().getFinanceSetup().getBaseCurrency(), true, taxCode.getJurisdictionType()).getTaxAmount();
        return isCancelTransaction ? tax.negate() : tax;
    }
}
