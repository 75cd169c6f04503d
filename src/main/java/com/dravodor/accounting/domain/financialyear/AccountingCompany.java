package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.FinanceSetupPersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject {

    private String code;
    private JurisdictionType jurisdictionType;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code, JurisdictionType jurisdictionType) {
        this.code = code;
        this.jurisdictionType = jurisdictionType;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }

    public JurisdictionType getJurisdictionType() {
        requireLoaded();
        return jurisdictionType;
    }

    /** The company's finance setup, null where it has none. */
    public FinanceSetup getFinanceSetup() {
        return FinanceSetupPersistencyManager.getFinanceSetup(getObjectid());
    }
}
