/*
 * Converts an int to an OIHistoryTypeEnum by its position in values(), where an out-of-range int
 * throws ArrayIndexOutOfBoundsException. toInt converts back through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;

public final class OpenItemHistoryTypeMapper {

    public static OIHistoryTypeEnum toOIHistoryType(int value) {
        return OIHistoryTypeEnum.values()[value];
    }

    public static int toInt(OIHistoryTypeEnum value) {
        return value.value();
    }

    private OpenItemHistoryTypeMapper() {
    }
}
