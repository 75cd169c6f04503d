package com.dravodor.accounting.domain.nominaltransactionbase;

import java.util.ArrayList;
import java.util.List;

/**
 * The tax of a settled down payment on a final invoice: a nominal and a tax entry, and a second
 * pair where the down payment had an additional one. Its entries belong to a prepaid personal
 * account entry.
 */
public class PrepaidTax {

    static final int NOMINAL = 0;
    static final int TAX = 1;
    static final int ADDITIONAL_NOMINAL = 2;
    static final int ADDITIONAL_TAX = 3;

    private final NominalLedgerEntry[] mEntries = new NominalLedgerEntry[4];

    public PrepaidTax(NominalLedgerEntry nominalEntry, NominalTaxEntry taxEntry,
            NominalLedgerEntry additionalNominalEntry, NominalTaxEntry additionalTaxEntry) {
        mEntries[NOMINAL] = nominalEntry;
        mEntries[TAX] = taxEntry;
        mEntries[ADDITIONAL_NOMINAL] = additionalNominalEntry;
        mEntries[ADDITIONAL_TAX] = additionalTaxEntry;
    }

    PrepaidTax() {
    }

    void setEntry(int role, NominalLedgerEntry entry) {
        mEntries[role] = entry;
    }

    /** Its entries for the prepaid entry, each marked as down payment entry. */
    void linkTo(PersonalAccountEntry prepaidPaEntry) {
        for (int role = 0; role < mEntries.length; role++) {
            if (mEntries[role] != null) {
                mEntries[role].mOidPrepaidPaEntry = prepaidPaEntry.getObjectid();
                mEntries[role].mPrepaidRole = role;
                mEntries[role].setIsDownPayment(true);
            }
        }
    }

    /** The copy of toCancel with reversed entries in the cancel transaction. */
    PrepaidTax(PrepaidTax toCancel, NominalTransactionBase transaction, CancelData cancelData) {
        for (int role = 0; role < mEntries.length; role++) {
            NominalLedgerEntry entry = toCancel.mEntries[role];
            if (entry instanceof NominalTaxEntry) {
                mEntries[role] = new NominalTaxEntry((NominalTaxEntry) entry, transaction, cancelData);
            } else if (entry != null) {
                mEntries[role] = new NominalLedgerEntry(entry, transaction, cancelData);
            }
        }
    }

    public NominalLedgerEntry getNominalEntry() {
        return mEntries[NOMINAL];
    }

    public NominalTaxEntry getTaxEntry() {
        return (NominalTaxEntry) mEntries[TAX];
    }

    public NominalLedgerEntry getAdditionalNominalEntry() {
        return mEntries[ADDITIONAL_NOMINAL];
    }

    public NominalTaxEntry getAdditionalTaxEntry() {
        return (NominalTaxEntry) mEntries[ADDITIONAL_TAX];
    }

    public NominalLedgerEntry[] getNominalEntries() {
        List<NominalLedgerEntry> result = new ArrayList<>();
        for (int role : new int[] {NOMINAL, ADDITIONAL_NOMINAL}) {
            if (mEntries[role] != null) {
                result.add(mEntries[role]);
            }
        }
        return result.toArray(new NominalLedgerEntry[0]);
    }

    public NominalTaxEntry[] getTaxEntries() {
        List<NominalTaxEntry> result = new ArrayList<>();
        for (int role : new int[] {TAX, ADDITIONAL_TAX}) {
            if (mEntries[role] != null) {
                result.add((NominalTaxEntry) mEntries[role]);
            }
        }
        return result.toArray(new NominalTaxEntry[0]);
    }
}
