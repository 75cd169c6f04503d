/*
 * value() returns the ordinal: all 0, included 1, not included 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PaymentStatusEnum {
    PSE_ALL,
    PSE_INCLUDED,
    PSE_NOT_INCLUDED;

    public int value() {
        return ordinal();
    }
}
