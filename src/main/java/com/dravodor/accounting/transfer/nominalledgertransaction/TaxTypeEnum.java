/*
 * value() returns the ordinal: none 0, input tax 1, output tax 2.
 */
package com.dravodor.accounting.transfer.nominalledgertransaction;

public enum TaxTypeEnum {
    TTE_NONE,
    TTE_INPUTTAX,
    TTE_OUTPUTTAX;

    public int value() {
        return ordinal();
    }
}
