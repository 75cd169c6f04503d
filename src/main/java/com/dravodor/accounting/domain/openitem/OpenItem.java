package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An open item of a personal account (table openitem_T).
 */
public class OpenItem extends PersistentObject {

    private TransactionType mTransactionType;
    private TaxRate mFixTaxRate;

    OpenItem(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        OpenItemPersistencyManager.load(this);
    }

    void setData(TransactionType transactionType, TaxRate fixTaxRate) {
        mTransactionType = transactionType;
        mFixTaxRate = fixTaxRate;
    }

    public TransactionType getTransactionType() {
        requireLoaded();
        return mTransactionType;
    }

    public TaxRate getFixTaxRate() {
        requireLoaded();
        return mFixTaxRate;
    }
}
