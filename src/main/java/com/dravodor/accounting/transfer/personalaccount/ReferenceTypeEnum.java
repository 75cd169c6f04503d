/*
 * value() returns the ordinal, from RFTE_DEFAULT 0 to RFTE_OTHER 4.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum ReferenceTypeEnum {
    RFTE_DEFAULT,
    RFTE_BANK,
    RFTE_CREDIT_AGENCY,
    RFTE_SUPPLIER,
    RFTE_OTHER;

    public int value() {
        return ordinal();
    }
}
