/*
 * Transaction kinds whose value() is the ordinal, e.g. TTE_PERSONALACCOUNTADJUSTMENT gives 4;
 * reordering constants changes these results.
 */
package com.dravodor.accounting.nominaltransactionbase;

public enum TransactionTypeEnum {
    TTE_NOMINALLEDGERTRANSACTION,
    TTE_CASHTRANSACTION,
    TTE_INVOICERECEIVABLE,
    TTE_INVOICEPAYABLE,
    TTE_PERSONALACCOUNTADJUSTMENT,
    TTE_PURCHASEREGISTERINVOICE;

    public int value() {
        return ordinal();
    }
}
