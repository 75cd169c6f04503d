/*
 * Converts an int to a PAAgingReportSortKeyEnum by its position in values(), where an out-of-range
 * int throws ArrayIndexOutOfBoundsException. There is no reverse conversion.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PAAgingReportSortKeyEnum;

public final class PAAgingReportSortKeyMapper {

    public static PAAgingReportSortKeyEnum toAgingReportSortKey(int value) {
        return PAAgingReportSortKeyEnum.values()[value];
    }

    private PAAgingReportSortKeyMapper() {
    }
}
