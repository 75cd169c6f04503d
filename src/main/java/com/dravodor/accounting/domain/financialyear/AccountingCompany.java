package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.FinanceSetupPersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * An accounting company (table company_T).
 */
public class AccountingCompany extends PersistentObject implements IAccountingCompany {

    private String code;
    private JurisdictionType jurisdictionType;
    private String oidCountry;
    private String oidAddress;

    AccountingCompany(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        AccountingCompanyPersistencyManager.load(this);
    }

    void setData(String code, JurisdictionType jurisdictionType, String oidCountry, String oidAddress) {
        this.code = code;
        this.jurisdictionType = jurisdictionType;
        this.oidCountry = oidCountry;
        this.oidAddress = oidAddress;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }

    public JurisdictionType getJurisdictionType() {
        requireLoaded();
        return jurisdictionType;
    }

    /** Null where the company has no country. */
    public Country getCountry() {
        requireLoaded();
        return StringMapper.isNullString(oidCountry) ? null : CountryPersistencyManager.getCountry(oidCountry);
    }

    public CustSupAddress getCurrentAddress() {
        requireLoaded();
        return StringMapper.isNullString(oidAddress) ? null : CustSupAddressPersistencyManagerBase.getCustSupAddress(oidAddress);
    }

    @Override
    public FinanceSetup getFinanceSetup() {
        return FinanceSetupPersistencyManager.getFinanceSetup(getObjectid());
    }

    public FinancialYear[] getFinancialYearsValidForDate(Date date) {
        return FinancialYearPersistencyManager.getFinancialYearsValidForDate(this, date);
    }
}
