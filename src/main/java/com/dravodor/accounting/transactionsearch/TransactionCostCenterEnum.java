/*
 * value() returns the ordinal: all 0, with cost center 1, without 2.
 */
package com.dravodor.accounting.transactionsearch;

public enum TransactionCostCenterEnum {
    TCCE_ALL,
    TCCE_WITH_COST_CENTER,
    TCCE_WITHOUT_COST_CENTER;

    public int value() {
        return ordinal();
    }
}
