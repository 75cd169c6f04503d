package com.dravodor.accounting.invoiceallocation;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;

/** The personal account entry of an adjustment and its nominal and tax entries. */
public final class NominalSplitStruct {
    public NominalLedgerEntryStruct personalAccountEntry = new NominalLedgerEntryStruct();
    public NominalLedgerEntryStruct[] taxEntries = new NominalLedgerEntryStruct[0];
    public NominalLedgerEntryStruct[] entries = new NominalLedgerEntryStruct[0];
}
