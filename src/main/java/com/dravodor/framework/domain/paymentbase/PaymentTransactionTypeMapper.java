package com.dravodor.framework.domain.paymentbase;

import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;

public final class PaymentTransactionTypeMapper {

    private PaymentTransactionTypeMapper() {
    }

    /** The name of the payment transaction type, "" for none. */
    public static String toString(PaymentTransactionTypeEnum type) {
        return type == null ? "" : type.name();
    }
}
