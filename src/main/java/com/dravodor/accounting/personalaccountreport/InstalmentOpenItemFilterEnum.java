/*
 * value() returns the ordinal: all 0, without 1, only 2.
 */
package com.dravodor.accounting.personalaccountreport;

public enum InstalmentOpenItemFilterEnum {
    IOIFE_ALL,
    IOIFE_WITHOUT,
    IOIFE_ONLY;

    public int value() {
        return ordinal();
    }
}
