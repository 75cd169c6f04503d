package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.FinanceSetupPersistencyManager;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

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

    public FinanceSetup getFinanceSetup() {
        return FinanceSetupPersistencyManager.getFinanceSetup(getObjectid());
    }

    /** The financial year that contains today, null where none does. */
    public FinancialYear getCurrentFinancialYear() {
        return getFinancialYearForDate(DateHelper.today());
    }

    /** The financial year that contains date, else the last one; null where the company has none. */
    public FinancialYear getFinancialYearForDateOrLastFY(Date date) {
        FinancialYear year = getFinancialYearForDate(date);
        if (year == null) {
            FinancialYear[] years = FinancialYearPersistencyManager.getFinancialYears(this);
            year = years.length == 0 ? null : years[years.length - 1];
        }
        return year;
    }

    private FinancialYear getFinancialYearForDate(Date date) {
        for (FinancialYear year : FinancialYearPersistencyManager.getFinancialYears(this)) {
            if (year.contains(date)) {
                return year;
            }
        }
        return null;
    }
}
