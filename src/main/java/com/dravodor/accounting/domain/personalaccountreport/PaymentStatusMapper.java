/*
 * Converts an int to a PaymentStatusEnum by its position in values(), where an out-of-range int
 * throws ArrayIndexOutOfBoundsException. toInt converts back through value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PaymentStatusEnum;

public final class PaymentStatusMapper {

    public static PaymentStatusEnum toPaymentStatus(int value) {
        return PaymentStatusEnum.values()[value];
    }

    public static int toInt(PaymentStatusEnum value) {
        return value.value();
    }

    private PaymentStatusMapper() {
    }
}
