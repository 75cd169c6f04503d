/*
 * Converts ReturnPaymentFees to and from an int: the ordinal, with Integer.MIN_VALUE meaning null.
 */
package com.dravodor.accounting.domain.bankstatementposting;

/**
 * ReturnPaymentFees as stored: its ordinal, Integer.MIN_VALUE (NULL) for none.
 */
public final class ReturnPaymentFeesMapper {

    private ReturnPaymentFeesMapper() {
    }

    public static ReturnPaymentFees toReturnPaymentFees(int value) {
        // For example, 1 gives CHARGED_TO_CUSTOMER. Any other value outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return value == Integer.MIN_VALUE ? null : ReturnPaymentFees.values()[value];
    }

    public static int toInt(ReturnPaymentFees fees) {
        return fees == null ? Integer.MIN_VALUE : fees.ordinal();
    }
}
