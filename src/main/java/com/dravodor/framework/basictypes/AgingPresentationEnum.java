/*
 * value() is the ordinal, APE_COLUMNS 0 and APE_ROWS 1, so inserting or reordering constants
 * shifts the values.
 */
package com.dravodor.framework.basictypes;

public enum AgingPresentationEnum {
    APE_COLUMNS,
    APE_ROWS;

    public int value() {
        return ordinal();
    }
}
