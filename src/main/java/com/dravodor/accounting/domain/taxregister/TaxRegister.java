/*
 * An Italian VAT register that holds only its import code. TaxRegisterPersistencyManager sets the
 * code through setData when load() runs, and getImportCode calls requireLoaded() first.
 */
package com.dravodor.accounting.domain.taxregister;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An Italian VAT register (table taxregister_T).
 */
public class TaxRegister extends PersistentObject {

    private String mImportCode;

    /**
     * The constructor is package-private, so only this package's persistency manager creates
     * registers.
     */
    TaxRegister(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxRegisterPersistencyManager.load(this);
    }

    void setData(String importCode) {
        mImportCode = importCode;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }
}
