package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

/**
 * What saving a final invoice did with the open down payment requests of its process.
 */
public enum SetOpenDownPaymentRequestsToDoneMessageEnum {
    NONE,
    ALL_SET_TO_DONE,
    NOT_SET_BECAUSE_OF_PROCESSING_PROGRAM
}
