/*
 * value() returns the ordinal: default 0, letter 1, fax 2, email 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum RemittanceSendTypeEnum {
    RSTE_DEFAULT,
    RSTE_LETTER,
    RSTE_FAX,
    RSTE_EMAIL;

    public int value() {
        return ordinal();
    }
}
