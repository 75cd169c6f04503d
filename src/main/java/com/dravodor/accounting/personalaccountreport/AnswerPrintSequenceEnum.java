/*
 * value() returns the ordinal: with statement 0, separate 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum AnswerPrintSequenceEnum {
    APSE_WITH_STATEMENT,
    APSE_SEPARATE;

    public int value() {
        return ordinal();
    }
}
