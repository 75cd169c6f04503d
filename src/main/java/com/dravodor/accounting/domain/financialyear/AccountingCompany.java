package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject {

    private String code;
    private Country country;
    private String uniqueCreditorIdent;
    private Language defaultLanguage;
    private JurisdictionType jurisdictionType;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code, JurisdictionType jurisdictionType, Language defaultLanguage, Country country,
            String uniqueCreditorIdent) {
        this.code = code;
        this.jurisdictionType = jurisdictionType;
        this.defaultLanguage = defaultLanguage;
        this.country = country;
        this.uniqueCreditorIdent = uniqueCreditorIdent;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }

    public Country getCountry() {
        requireLoaded();
        return country;
    }

    /** The SEPA creditor identifier of the company. */
    public String getUniqueCreditorIdent() {
        requireLoaded();
        return uniqueCreditorIdent;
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

    /** The financial year holding today, null where there is none. */
    public FinancialYear getCurrentFinancialYear() {
        return getFinancialYear(DateHelper.today());
    }

    /** The financial year holding date, else the company's last one; null where it has none. */
    public FinancialYear getFinancialYearForDateOrLastFY(Date date) {
        FinancialYear year = getFinancialYear(date);
        return year != null ? year : AccountingCompanyPersistencyManager.getLastFinancialYear(this);
    }
}
