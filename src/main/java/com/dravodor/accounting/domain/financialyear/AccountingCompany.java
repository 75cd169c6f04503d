package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject {

    private String code;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code) {
        this.code = code;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }
}
