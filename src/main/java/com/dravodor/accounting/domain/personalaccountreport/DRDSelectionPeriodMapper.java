/*
 * Converts an int to a DRDSelectionPeriodEnum by its position in values(), throwing
 * ArrayIndexOutOfBoundsException when the int is out of range. toInt converts back through
 * value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.DRDSelectionPeriodEnum;

public final class DRDSelectionPeriodMapper {

    public static DRDSelectionPeriodEnum toDRDSelectionPeriod(int value) {
        return DRDSelectionPeriodEnum.values()[value];
    }

    public static int toInt(DRDSelectionPeriodEnum value) {
        return value.value();
    }

    private DRDSelectionPeriodMapper() {
    }
}
