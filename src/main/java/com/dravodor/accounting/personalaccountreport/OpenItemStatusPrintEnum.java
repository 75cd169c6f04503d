/*
 * value() returns the ordinal, so withheld is 0 and disputed 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum OpenItemStatusPrintEnum {
    OISPE_WITHHELD,
    OISPE_DISPUTED;

    public int value() {
        return ordinal();
    }
}
