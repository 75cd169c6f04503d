package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The entry of a bank transaction on the nominal account of the company's bank account (nlentry_T, entrytype 0).
 */
public class BankAccountEntry extends NominalLedgerEntry {

    public BankAccountEntry(NominalTransactionBase transaction) {
        super(transaction);
    }
}
