package com.dravodor.framework.mapper;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;

public final class PaymentTypeMapper {

    public static PaymentTypeEnum toPaymentType(int value) {
        return PaymentTypeEnum.values()[value];
    }

    public static int toInt(PaymentTypeEnum value) {
        return value.value();
    }

    /** The form the paymenttype columns store: the name of the ModeOfPayment at the same position. */
    public static String toString(PaymentTypeEnum value) {
        return ModeOfPayment.values()[value.ordinal()].name();
    }

    private PaymentTypeMapper() {
    }
}
