package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The entry of a transaction that takes up the difference of its base amounts (nlentry_T, entrytype 5).
 */
public class BaseDifferenceEntry extends NominalLedgerEntry {

    BaseDifferenceEntry(boolean readOnly) {
        super(readOnly);
    }

    @Override
    int getEntryType() {
        return 5;
    }
}
