/*
 * value() returns the ordinal: all 0, input tax 1, output tax 2.
 */
package com.dravodor.accounting.transactionsearch;

public enum TransactionTaxTypeEnum {
    TTTE_ALL,
    TTTE_INPUTTAX,
    TTTE_OUTPUTTAX;

    public int value() {
        return ordinal();
    }
}
