/*
 * value() returns the ordinal: customer 0, supplier 1, all 2.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum PersonalAccountTypeEnum {
    PATE_CUSTOMER,
    PATE_SUPPLIER,
    PATE_ALL;

    public int value() {
        return ordinal();
    }
}
