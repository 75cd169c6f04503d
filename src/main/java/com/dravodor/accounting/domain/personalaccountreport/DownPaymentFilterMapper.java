/*
 * Converts an int to a DownPaymentFilterEnum by indexing values(), so an out-of-range int throws
 * ArrayIndexOutOfBoundsException. toInt converts back through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;

public final class DownPaymentFilterMapper {

    public static DownPaymentFilterEnum toDownPaymentFilter(int value) {
        return DownPaymentFilterEnum.values()[value];
    }

    public static int toInt(DownPaymentFilterEnum value) {
        return value.value();
    }

    private DownPaymentFilterMapper() {
    }
}
