package com.dravodor.assetaccounting.depreciationarea;

/** Up to when an area is depreciated in the period of a disposal. */
public enum DepreciationFromUntilEnum {
    /** Not in the financial year of the disposal. */
    DFUE_BEGIN_FINANCIAL_YEAR,
    /** Up to the month before the disposal. */
    DFUE_BEGIN_MONTH,
    /** Up to the month of the disposal. */
    DFUE_END_MONTH,
    /** Up to the end of the financial year of the disposal. */
    DFUE_END_FINANCIAL_YEAR;

    public int value() {
        return ordinal();
    }
}
