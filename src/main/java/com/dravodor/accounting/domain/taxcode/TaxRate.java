package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A rate of a tax code (table taxrate_T), with a description per language (taxratedesc_T).
 */
public class TaxRate extends PersistentObject {

    private String mOidTaxCode;

    TaxRate(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxRatePersistencyManager.load(this);
    }

    void setData(String oidTaxCode) {
        mOidTaxCode = oidTaxCode;
    }

    public TaxCode getTaxCode() {
        requireLoaded();
        return TaxCodePersistencyManager.getTaxCode(mOidTaxCode);
    }

    /** The description in that language; null where it has none. */
    public String getDescription(Language language) {
        return language == null ? null : TaxRatePersistencyManager.getDescription(this, language.getObjectid());
    }
}
