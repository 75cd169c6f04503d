/*
 * Paper orientations whose transport value is the ordinal: portrait 0, landscape 1.
 */
package com.dravodor.framework.basictypes;

public enum PaperFormatEnum {
    PFE_PORTRAIT,
    PFE_LANDSCAPE;

    public int value() {
        return ordinal();
    }
}
