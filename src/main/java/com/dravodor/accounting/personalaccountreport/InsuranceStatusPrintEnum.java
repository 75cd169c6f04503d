/*
 * value() returns the ordinal: none 0, insured 1, not insured 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum InsuranceStatusPrintEnum {
    ISPE_NONE,
    ISPE_INSURED,
    ISPE_NOT_INSURED;

    public int value() {
        return ordinal();
    }
}
