/*
 * Kinds of transaction, each with its own stored number. The numbers differ from the ordinals
 * (PURCHASE_REGISTER_INVOICE is 7, not 5), so reading and writing must go through persistentValue,
 * never ordinal().
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.types.enums.PersistentEnum;

public enum TransactionType implements PersistentEnum {
    NOMINAL_LEDGER_TRANSACTION(0),
    CASH_TRANSACTION(1),
    INVOICE_RECEIVABLE(2),
    INVOICE_PAYABLE(3),
    PERSONAL_ACCOUNT_ADJUSTMENT(4),
    PURCHASE_REGISTER_INVOICE(7);

    private final int mPersistentValue;

    TransactionType(int persistentValue) {
        mPersistentValue = persistentValue;
    }

    /** The number the column transactiontype stores. */
    @Override
    public int persistentValue() {
        return mPersistentValue;
    }
}
