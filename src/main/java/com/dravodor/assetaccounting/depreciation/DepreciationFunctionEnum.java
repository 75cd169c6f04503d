/*
 * Depreciation functions; value() gives the ordinal, so DEFE_CALCULATION is 0.
 */
package com.dravodor.assetaccounting.depreciation;

public enum DepreciationFunctionEnum {
    DEFE_CALCULATION;

    public int value() {
        return ordinal();
    }
}
