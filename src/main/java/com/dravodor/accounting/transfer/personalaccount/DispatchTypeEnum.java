/*
 * value() returns the ordinal: default 0, letter 1, fax 2, email 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum DispatchTypeEnum {
    DTE_DEFAULT,
    DTE_LETTER,
    DTE_FAX,
    DTE_EMAIL;

    public int value() {
        return ordinal();
    }
}
