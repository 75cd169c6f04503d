/*
 * Ledger kinds; value() is the ordinal, so LTE_NOLEDGERTYPE gives 2.
 */
package com.dravodor.accounting.nominaltransactionbase;

public enum LedgerTypeEnum {
    LTE_NOMINALACCOUNT,
    LTE_PERSONALACCOUNT,
    LTE_NOLEDGERTYPE;

    public int value() {
        return ordinal();
    }
}
