package com.dravodor.transfer.domain.accounting.transaction;

/** The kinds of transferred transaction that the entry mappers tell apart. */
public enum TransferTransactionTypeEnum {
    TTTE_CASHTRANSACTION_CUSTOMER,
    TTTE_CASHTRANSACTION_SUPPLIER;

    public int value() {
        return ordinal();
    }
}
