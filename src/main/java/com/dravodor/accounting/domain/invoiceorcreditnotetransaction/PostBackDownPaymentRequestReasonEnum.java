package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

/**
 * Why the down payment requests of an invoice were handed back.
 */
public enum PostBackDownPaymentRequestReasonEnum {
    PBDPRR_UNKNOWN,
    PBDPRR_REVERSING,
    PBDPRR_DELETING,
    PBDPRR_REMOVING
}
