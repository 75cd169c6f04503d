package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * A rate of a tax code from its valid-from date on (table taxrate_T), with a description per
 * language (taxratedesc_T).
 */
public class TaxRate extends PersistentObject implements ITaxRate {

    private BigDecimal mRate;
    private String mOidTaxCode;
    private boolean mActTaxation;

    TaxRate(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxRatePersistencyManager.load(this);
    }

    void setData(String oidTaxCode, BigDecimal rate, boolean actTaxation) {
        mOidTaxCode = oidTaxCode;
        mRate = rate;
        mActTaxation = actTaxation;
    }

    public BigDecimal getRate() {
        return mRate;
    }

    @Override
    public boolean getIsActTaxation() {
        requireLoaded();
        return mActTaxation;
    }

    @Override
    public TaxCode getTaxCode() {
        requireLoaded();
        return TaxCodePersistencyManager.getTaxCode(mOidTaxCode);
    }

    /** The description in that language; null where it has none. */
    public String getDescription(Language language) {
        return language == null ? null : TaxRatePersistencyManager.getDescription(this, language.getObjectid());
    }
}
