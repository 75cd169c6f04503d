/*
 * Converts an int to a DownPaymentFilterTypeEnum by its position in values(), where an
 * out-of-range int throws ArrayIndexOutOfBoundsException. toInt converts back through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;

public final class DownPaymentFilterTypeMapper {

    public static DownPaymentFilterTypeEnum toDownPaymentFilterType(int value) {
        return DownPaymentFilterTypeEnum.values()[value];
    }

    public static int toInt(DownPaymentFilterTypeEnum value) {
        return value.value();
    }

    private DownPaymentFilterTypeMapper() {
    }
}
