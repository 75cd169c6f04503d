package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A tax code (table taxcode_T).
 */
public class TaxCode extends PersistentObject implements ITaxCode {

    private String mCode;
    private boolean mRitenuta;
    private TaxHandlingType mTaxHandlingType;
    private boolean mEuErwerb;
    private boolean mSplitPayment;

    TaxCode(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxCodePersistencyManager.load(this);
    }

    void setData(String code, boolean ritenuta, TaxHandlingType taxHandlingType, boolean euErwerb, boolean splitPayment) {
        mCode = code;
        mRitenuta = ritenuta;
        mTaxHandlingType = taxHandlingType;
        mEuErwerb = euErwerb;
        mSplitPayment = splitPayment;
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

    @Override
    public TaxHandlingType getTaxHandlingType() {
        requireLoaded();
        return mTaxHandlingType;
    }

    @Override
    public boolean isEuErwerb() {
        requireLoaded();
        return mEuErwerb;
    }

    @Override
    public boolean isSplitPayment() {
        requireLoaded();
        return mSplitPayment;
    }
}
