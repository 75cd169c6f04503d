package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.persistency.splitpayment.SplitpaymentContainer;

import java.util.List;

/**
 * A tax entry of a transaction (nlentry_T, entrytype 1): the tax of its tax rate.
 */
public class NominalTaxEntry extends NominalLedgerEntry {

    NominalTaxEntry(boolean readOnly) {
        super(readOnly);
    }

    public NominalTaxEntry(NominalTransactionBase transaction) {
        super(transaction);
    }

    public NominalTaxEntry(NominalTaxEntry toCancel, NominalTransactionBase transaction, CancelData cancelData) {
        super(toCancel, transaction, cancelData);
    }

    @Override
    int getEntryType() {
        return 1;
    }

    /** The split payments (Polish split payment) that paid this tax, none for a new entry. */
    public List<SplitpaymentContainer> getSplitPayments() {
        return NominalLedgerEntryPersistencyManager.getSplitPayments(this);
    }
}
