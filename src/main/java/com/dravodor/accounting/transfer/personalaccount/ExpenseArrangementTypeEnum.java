/*
 * value() returns the ordinal, and EATE_DEFAULT comes last at 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum ExpenseArrangementTypeEnum {
    EATE_SHARED,
    EATE_OUR,
    EATE_BENEFICIARY,
    EATE_DEFAULT;

    public int value() {
        return ordinal();
    }
}
