package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A tax code (table taxcode_T).
 */
public class TaxCode extends PersistentObject {

    private String mCode;
    private boolean mRitenuta;
    private String mImportCode;

    TaxCode(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxCodePersistencyManager.load(this);
    }

    void setData(String code, boolean ritenuta, String importCode) {
        mCode = code;
        mRitenuta = ritenuta;
        mImportCode = importCode;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }

    /** The rate valid at date: the one with the latest valid-from date not after it; null where there is none. */
    public TaxRate getTaxRate(java.util.Date date) {
        return TaxCodePersistencyManager.getTaxRate(this, date);
    }

    /** Whether this is a withholding tax (ritenuta) code. */
    public boolean isRitenuta() {
        requireLoaded();
        return mRitenuta;
    }
}
