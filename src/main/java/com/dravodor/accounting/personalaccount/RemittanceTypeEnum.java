/*
 * value() returns the ordinal: letter 0, email 1, fax 2.
 */
package com.dravodor.accounting.personalaccount;

public enum RemittanceTypeEnum {
    RTE_LETTER,
    RTE_EMAIL,
    RTE_FAX;

    public int value() {
        return ordinal();
    }
}
