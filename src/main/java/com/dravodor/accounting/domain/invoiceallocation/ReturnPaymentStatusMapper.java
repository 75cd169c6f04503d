/*
 * Turns a return payment status into its constant name; a null status throws a
 * NullPointerException.
 */
package com.dravodor.accounting.domain.invoiceallocation;

/**
 * ReturnPaymentStatusEnum as stored: its name.
 */
public final class ReturnPaymentStatusMapper {

    private ReturnPaymentStatusMapper() {
    }

    public static String toString(ReturnPaymentStatusEnum status) {
        return status.name();
    }
}
