package com.dravodor.framework.mapper;

import com.dravodor.framework.paymentbase.PaymentTypeEnum;

public final class PaymentTypeMapper {

    public static PaymentTypeEnum toPaymentType(int value) {
        return PaymentTypeEnum.values()[value];
    }

    public static int toInt(PaymentTypeEnum value) {
        return value.value();
    }

    private PaymentTypeMapper() {
    }
}
