package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

import uk.dravodor.accounting.domain.vatreturn.VATReturnOptionsUK;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject implements IAccountingCompany {

    private String code;
    private Country country;
    private String uniqueCreditorIdent;
    private Language defaultLanguage;
    private JurisdictionType jurisdictionType;
    private String oidAddress;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code, JurisdictionType jurisdictionType, Language defaultLanguage, Country country,
            String uniqueCreditorIdent, String oidAddress) {
        this.code = code;
        this.jurisdictionType = jurisdictionType;
        this.defaultLanguage = defaultLanguage;
        this.country = country;
        this.uniqueCreditorIdent = uniqueCreditorIdent;
        this.oidAddress = oidAddress;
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

    public CustSupAddress getCurrentAddress() {
        requireLoaded();
        return StringMapper.isNullString(oidAddress) ? null : CustSupAddressPersistencyManager.getCustSupAddress(oidAddress);
    }

    @Override
    public CustSupAddress getElectronicAddress() {
        return getCurrentAddress();
    }

    /** The years that start on or before date and whose year end date is not before it, by start. */
    public FinancialYear[] getFinancialYearsValidForDate(Date date) {
        return AccountingCompanyPersistencyManager.getFinancialYearsValidForDate(this, date);
    }

    /** Null where the company has none. */
    @Override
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

    /** The year that ends last before year starts, null where there is none. */
    public FinancialYear getPreviousFinancialYear(FinancialYear year) {
        FinancialYear[] years = getFinancialYearsEndingWith(year);
        return years.length < 2 ? null : years[years.length - 2];
    }

    /** The company's years up to year, by start. */
    public FinancialYear[] getFinancialYearsEndingWith(FinancialYear year) {
        return AccountingCompanyPersistencyManager.getFinancialYearsEndingWith(this, year);
    }

    /** The UK VAT settings of a UK company, null for any other. */
    /** The UK VAT return options of a UK company, null where it has none stored. */
    public VATReturnOptionsUK getUKTax() {
        if (getJurisdictionType() != JurisdictionType.UK) {
            return null;
        }
        VATReturnOptionsUK options = new VATReturnOptionsUK(this, true, false);
        return options.getObjectid() == null ? null : options;
    }
}
