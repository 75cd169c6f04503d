package com.dravodor.accounting.domain.invoiceallocation;

/**
 * Whether the payment of an allocation was returned.
 */
public enum ReturnPaymentStatusEnum {
    RPSE_NONE
}
