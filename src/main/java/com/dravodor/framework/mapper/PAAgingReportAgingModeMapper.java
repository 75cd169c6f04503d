/*
 * Turns a stored int into a PAAgingReportAgingModeEnum constant by its declared position.
 */
package com.dravodor.framework.mapper;

import com.dravodor.accounting.personalaccountreport.PAAgingReportAgingModeEnum;

public final class PAAgingReportAgingModeMapper {

    /**
     * An int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
     */
    public static PAAgingReportAgingModeEnum toPersonalAccountReportAgingMode(int value) {
        return PAAgingReportAgingModeEnum.values()[value];
    }

    private PAAgingReportAgingModeMapper() {
    }
}
