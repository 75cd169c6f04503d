/*
 * value() returns the ordinal: default 0, male 1, female 2.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum SexEnum {
    SE_DEFAULT,
    SE_MALE,
    SE_FEMALE;

    public int value() {
        return ordinal();
    }
}
