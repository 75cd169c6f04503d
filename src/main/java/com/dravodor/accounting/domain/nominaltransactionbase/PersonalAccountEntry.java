package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The entry of a transaction on a customer or supplier with its open items.
 */
public class PersonalAccountEntry extends NominalLedgerEntry {

    PersonalAccountEntry(boolean readOnly) {
        super(readOnly);
    }
}
