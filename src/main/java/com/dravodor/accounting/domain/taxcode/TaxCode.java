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

    /** Whether this is a withholding tax (ritenuta) code. */
    public boolean isRitenuta() {
        requireLoaded();
        return mRitenuta;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }
}
