/*
 * value() returns the ordinal, so insert is 0 and update is 1.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum ActionTypeEnum {
    ATE_INSERT,
    ATE_UPDATE;

    public int value() {
        return ordinal();
    }
}
