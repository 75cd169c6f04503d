/*
 * value() returns the ordinal: month 0, quarter 1, year 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum DRDSelectionPeriodEnum {
    DRDSPE_MONTH,
    DRDSPE_QUARTER,
    DRDSPE_YEAR;

    public int value() {
        return ordinal();
    }
}
