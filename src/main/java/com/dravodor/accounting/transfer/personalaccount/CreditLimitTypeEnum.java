/*
 * value() returns the ordinal: default 0, credit limit 1, insurance limit 2.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum CreditLimitTypeEnum {
    CLTE_DEFAULT,
    CLTE_CREDIT_LIMIT,
    CLTE_INSURANCE_LIMIT;

    public int value() {
        return ordinal();
    }
}
