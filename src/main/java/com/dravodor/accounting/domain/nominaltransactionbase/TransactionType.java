package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.types.enums.PersistentEnum;

public enum TransactionType implements PersistentEnum {
    NOMINAL_LEDGER_TRANSACTION,
    CASH_TRANSACTION,
    INVOICE_RECEIVABLE,
    INVOICE_PAYABLE,
    PERSONAL_ACCOUNT_ADJUSTMENT,
    PURCHASE_REGISTER_INVOICE;

    /** The number the column transactiontype stores. */
    @Override
    public int persistentValue() {
        return ordinal();
    }
}
