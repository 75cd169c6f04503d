/*
 * value() returns the ordinal, so no is 0 and yes is 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintDeliveryStopEnum {
    PDSE_NO,
    PDSE_YES;

    public int value() {
        return ordinal();
    }
}
