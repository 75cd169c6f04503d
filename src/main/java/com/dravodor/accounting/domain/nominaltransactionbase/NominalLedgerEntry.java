package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A nominal ledger entry (table nominaltransact_T).
 */
public class NominalLedgerEntry extends PersistentObject {

    private TaxRate mTaxRate;

    NominalLedgerEntry(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        NominalLedgerEntryPersistencyManager.load(this);
    }

    void setData(TaxRate taxRate) {
        mTaxRate = taxRate;
    }

    public TaxRate getTaxRate() {
        requireLoaded();
        return mTaxRate;
    }
}
