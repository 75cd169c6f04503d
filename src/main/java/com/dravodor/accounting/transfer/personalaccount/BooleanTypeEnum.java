/*
 * A three-state flag numbered by ordinal: default 0, true 1, false 2.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum BooleanTypeEnum {
    BTE_DEFAULT,
    BTE_TRUE,
    BTE_FALSE;

    public int value() {
        return ordinal();
    }
}
