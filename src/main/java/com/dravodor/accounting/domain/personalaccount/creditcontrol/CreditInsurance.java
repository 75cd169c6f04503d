/*
 * A persistent credit insurer carrying one code; load delegates to
 * CreditInsurancePersistencyManager, which fills it through setData.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A credit insurer (table creditinsurance_T).
 */
public class CreditInsurance extends PersistentObject {

    private String mCode;

    CreditInsurance(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CreditInsurancePersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    public String getCode() {
        // Checks the object is loaded before handing out mCode.
        requireLoaded();
        return mCode;
    }
}
