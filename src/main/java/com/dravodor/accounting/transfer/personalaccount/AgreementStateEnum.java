/*
 * value() returns the ordinal: default 0, open 1, kept 2, broken 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum AgreementStateEnum {
    ASTE_DEFAULT,
    ASTE_OPEN,
    ASTE_KEPT,
    ASTE_BROKEN;

    public int value() {
        return ordinal();
    }
}
