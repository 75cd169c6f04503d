/*
 * Yes and no sent by ordinal: no 0, yes 1; reordering the constants changes them.
 */
package com.dravodor.framework.basictypes;

public enum YesNoEnum {
    YNE_NO,
    YNE_YES;

    public int value() {
        return ordinal();
    }
}
