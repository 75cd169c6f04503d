package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionType {
    NOMINAL_LEDGER_TRANSACTION,
    CASH_TRANSACTION,
    INVOICE_RECEIVABLE,
    INVOICE_PAYABLE,
    PERSONAL_ACCOUNT_ADJUSTMENT,
    PURCHASE_REGISTER_INVOICE
}
