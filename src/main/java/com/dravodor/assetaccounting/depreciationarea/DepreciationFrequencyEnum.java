/*
 * Depreciation frequencies; value() is the ordinal: monthly 0, yearly 1.
 */
package com.dravodor.assetaccounting.depreciationarea;

public enum DepreciationFrequencyEnum {
    DFRE_MONTHLY,
    DFRE_YEARLY;

    public int value() {
        return ordinal();
    }
}
