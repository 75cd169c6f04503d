/*
 * value() returns the ordinal, so customer is 0 and supplier is 1.
 */
package com.dravodor.accounting.personalaccount;

public enum PersonalAccountTypeEnum {
    PATE_CUSTOMER,
    PATE_SUPPLIER;

    public int value() {
        return ordinal();
    }
}
