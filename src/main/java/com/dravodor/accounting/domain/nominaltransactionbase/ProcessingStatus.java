package com.dravodor.accounting.domain.nominaltransactionbase;

public class ProcessingStatus {

    /** A state of a transaction that may forbid changing it. */
    public enum TransactionStatusType {
        JOURNALISED,
        CANCEL,
        CREATED_VAT_RETURN,
        VAT_RETURN_CLOSED,
        CREATED_EC_SALES_LIST,
        HAS_ALLOCATED_ITEM,
        HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT
    }
}
