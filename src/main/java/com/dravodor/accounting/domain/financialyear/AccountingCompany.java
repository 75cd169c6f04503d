package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject {

    private String code;
    private Language defaultLanguage;
    private JurisdictionType jurisdictionType;
    private String oidCountry;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code, JurisdictionType jurisdictionType, Language defaultLanguage) {
        this.code = code;
        this.jurisdictionType = jurisdictionType;
        this.defaultLanguage = defaultLanguage;
    }

    void setCountry(String oidCountry) {
        this.oidCountry = oidCountry;
    }

    /** Null where the company has no country. */
    public Country getCountry() {
        requireLoaded();
        return StringMapper.isNullString(oidCountry) ? null : CountryPersistencyManager.getCountry(oidCountry);
    }

    public String getCode() {
        requireLoaded();
        return code;
    }

    public Language getDefaultLanguage() {
        requireLoaded();
        return defaultLanguage;
    }

    public JurisdictionType getJurisdictionType() {
        requireLoaded();
        return jurisdictionType;
    }

    /** The company's financial year holding date, null where there is none. */
    public FinancialYear getFinancialYear(Date date) {
        return AccountingCompanyPersistencyManager.getFinancialYear(this, date);
    }

    /** Null where the company has none. */
    public FinanceSetup getFinanceSetup() {
        return AccountingCompanyPersistencyManager.getFinanceSetup(this);
    }
}
