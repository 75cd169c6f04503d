/*
 * value() returns the ordinal, so core is 0 and B2B is 1.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum DirectDebitTypeEnum {
    DDTE_CORE,
    DDTE_B2B;

    public int value() {
        return ordinal();
    }
}
