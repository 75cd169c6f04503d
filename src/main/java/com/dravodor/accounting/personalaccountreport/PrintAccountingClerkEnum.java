/*
 * value() returns the ordinal: none 0, name 1, name with phone 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintAccountingClerkEnum {
    PACE_NONE,
    PACE_NAME,
    PACE_NAME_PHONE;

    public int value() {
        return ordinal();
    }
}
