/*
 * value() returns the ordinal: default 0, requested 1, approved 2, refused 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum LimitStatusEnum {
    LSTE_DEFAULT,
    LSTE_REQUESTED,
    LSTE_APPROVED,
    LSTE_REFUSED;

    public int value() {
        return ordinal();
    }
}
