/*
 * value() returns the ordinal, so no is 0 and yes is 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintCessionNoteEnum {
    PCNE_NO,
    PCNE_YES;

    public int value() {
        return ordinal();
    }
}
