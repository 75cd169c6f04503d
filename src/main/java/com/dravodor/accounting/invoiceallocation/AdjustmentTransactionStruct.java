package com.dravodor.accounting.invoiceallocation;

import com.dravodor.accounting.nominaltransactionbase.TransactionBaseStruct;

/** A personal account adjustment that settles the residue of an allocated open item. */
public final class AdjustmentTransactionStruct {
    public TransactionBaseStruct transactionBase = new TransactionBaseStruct();
    public AdjustmentLedgerTypeUnion adjustmentLedgerType = new AdjustmentLedgerTypeUnion();
}
