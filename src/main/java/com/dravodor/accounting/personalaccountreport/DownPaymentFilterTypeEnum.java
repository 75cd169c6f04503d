/*
 * value() returns the ordinal: invoice 0, down payment 1, both 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum DownPaymentFilterTypeEnum {
    DPFTE_INVOICE,
    DPFTE_DOWNPAYMENT,
    DPFTE_BOTH;

    public int value() {
        return ordinal();
    }
}
