/*
 * Variance kinds sent by ordinal: none 0, absolute 1, percent 2.
 */
package com.dravodor.framework.basictypes;

public enum VarianceEnum {
    VE_NONE,
    VE_ABSOLUTE,
    VE_PERCENT;

    public int value() {
        return ordinal();
    }
}
