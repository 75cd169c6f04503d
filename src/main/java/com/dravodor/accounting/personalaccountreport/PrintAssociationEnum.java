/*
 * value() returns the ordinal: all 0, only 1, without 2, mixed 3.
 */
package com.dravodor.accounting.personalaccountreport;

public enum PrintAssociationEnum {
    PAE_ALL,
    PAE_ONLY_ASSOCIATIONS,
    PAE_WITHOUT_ASSOCIATIONS,
    PAE_MIXED;

    public int value() {
        return ordinal();
    }
}
