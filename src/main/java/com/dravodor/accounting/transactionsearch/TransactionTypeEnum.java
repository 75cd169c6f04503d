/*
 * value() returns the ordinal, from TTE_ALL 0 to TTE_PURCHASEREGISTERINVOICE 6, and only the six
 * constants after TTE_ALL map to domain types.
 */
package com.dravodor.accounting.transactionsearch;

public enum TransactionTypeEnum {
    TTE_ALL,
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
