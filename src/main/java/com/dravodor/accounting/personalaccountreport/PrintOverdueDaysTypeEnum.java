/*
 * value() returns the ordinal: due date 0, document date 1.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintOverdueDaysTypeEnum {
    PODTE_DUE_DATE,
    PODTE_DOCUMENT_DATE;

    public int value() {
        return ordinal();
    }
}
