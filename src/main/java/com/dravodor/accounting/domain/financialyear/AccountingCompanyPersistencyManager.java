/*
 * Builds AccountingCompany, FinancialYear and FinanceSetup objects from rows read through three
 * DAO beans. Companies come from one company row via fill, and lookups by objectid or code throw
 * data not found when no row matches. Every financial year is created read-only by make and is
 * selected by the company's objectid and its start, end or year end date. The finance setup is
 * mapped from the company's first setup row, or is null when the company has none.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.CurrencyMethodType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.ReAllocationOfReferenceNumberActionType;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.financesetup.IFinancesetupDao;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/**
 * Reads accounting companies from company_T, their financial years from financialyear_T and
 * their finance setup from financesetup_T.
 */
public class AccountingCompanyPersistencyManager {

    /**
     * Looked up once at class initialisation and shared by every static method.
     */
    private static final ICompanyDao dao = (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);
    private static final IFinancialyearDao yearDao =
            (IFinancialyearDao) UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class);
    private static final IFinancesetupDao setupDao =
            (IFinancesetupDao) UtilitiesManager.getBean("financesetupDao", IFinancesetupDao.class);

    /** The company of that objectid; a missing row is reported as data not found. */
    public static AccountingCompany getAccountingCompany(String objectid) {
        // Filled at once from the row; when objectid has no row, read throws before anything is
        // set.
        AccountingCompany company = new AccountingCompany(true);
        fill(company, read(objectid));
        return company;
    }

    /** The company of that code; a missing one is reported as data not found. */
    public static AccountingCompany getAccountingCompanyByCode(String code) {
        // No order is given, so when several rows share the code, the first one the DAO returns is
        // used.
        CompanyContainer[] rows = dao.getRows(null, Restrictions.eq("code", code));
        if (rows.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(code);
        }
        AccountingCompany company = new AccountingCompany(true);
        fill(company, rows[0]);
        return company;
    }

    /**
     * Refills an existing company in place from its own objectid; AccountingCompany.load calls
     * this.
     */
    public static void load(AccountingCompany company) {
        fill(company, read(company.getObjectid()));
    }

    static FinancialYear getFinancialYear(AccountingCompany company, Date date) {
        // Both bounds are inclusive, so a year running from day 1 to day 365 matches day 365. The
        // plain enddate is compared, not the year end date, so a date in closing periods after
        // enddate finds no year here; with overlapping years the first row returned wins.
        FinancialyearContainer[] rows = yearDao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.le("startdate", date), Restrictions.ge("enddate", date)));
        return rows.length == 0 ? null : make(rows[0]);
    }

    static FinancialYear getFinancialYear(String objectid) {
        return make(PersistentObjectUtils.readRow(yearDao, objectid));
    }

    static FinancialYear getLastFinancialYear(AccountingCompany company) {
        // Sorted by enddate descending, so rows[0] is the year ending latest.
        FinancialyearContainer[] rows = yearDao.getRows(new Order[] {Order.desc("enddate")},
                Restrictions.eq("oidcompany", company.getObjectid()));
        return rows.length == 0 ? null : make(rows[0]);
    }

    static FinancialYear[] getFinancialYearsEndingWith(AccountingCompany company, FinancialYear year) {
        // Ascending by startdate and including year itself, so year normally comes last and
        // getPreviousFinancialYear takes the element before it; e.g. years starting on days 1, 366
        // and 731, with year the second, give [first, second].
        FinancialyearContainer[] rows = yearDao.getRows(new Order[] {Order.asc("startdate")}, Restrictions.conjunction(
                Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.le("startdate", year.getValidFrom())));
        FinancialYear[] result = new FinancialYear[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = make(rows[i]);
        }
        return result;
    }

    static Set<String> getOIDListOfFollowingFinYears(String oidFinancialYear) {
        // The year's own row supplies company and start; the >= comparison puts the given year
        // itself in the set along with every year of that company starting no earlier.
        FinancialyearContainer year = PersistentObjectUtils.readRow(yearDao, oidFinancialYear);
        Set<String> result = new HashSet<>();
        for (FinancialyearContainer row : yearDao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidcompany", year.oidcompany), Restrictions.ge("startdate", year.startdate)))) {
            result.add(row.getObjectid());
        }
        return result;
    }

    static FinancialYear[] getFinancialYearsValidForDate(AccountingCompany company, Date date) {
        List<FinancialYear> result = new ArrayList<>();
        // Only startdate is filtered in the query; the year end test runs on the made object
        // because FinancialYear.setData falls back to enddate when yearenddate is null. Keeping
        // years whose year end date is not before date lets a date in closing periods after
        // enddate still match.
        for (FinancialyearContainer row : yearDao.getRows(new Order[] {Order.asc("startdate")}, Restrictions.conjunction(
                Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.le("startdate", date)))) {
            FinancialYear year = make(row);
            if (!DateHelper.before(year.getYearEndDate(), date)) {
                result.add(year);
            }
        }
        return result.toArray(new FinancialYear[0]);
    }

    static FinancialYear make(FinancialyearContainer row) {
        // FinancialYear.load does nothing, so everything the year holds, including the row stamp,
        // must be set here.
        FinancialYear year = new FinancialYear(true);
        year.setData(row.code, row.startdate, row.enddate, row.yearenddate);
        PersistentObjectUtils.takeRowStamp(year, row);
        return year;
    }

    static FinanceSetup getFinanceSetup(AccountingCompany company) {
        // Only the first row is used. The base currency is always looked up, while the nominal
        // ledger and secondary currencies are resolved only when their oid is not a null string.
        FinancesetupContainer[] rows = setupDao.getRows(null, Restrictions.eq("oidcompany", company.getObjectid()));
        if (rows.length == 0) {
            return null;
        }
        FinancesetupContainer row = rows[0];
        FinanceSetup setup = new FinanceSetup(CurrencyPersistencyManager.getCurrency(row.oidbasecurrency),
                StringMapper.isNullString(row.oidnominalledger) ? null
                        : NLItemCompanySettingPersistencyManager.getNominalLedger(row.oidnominalledger),
                row.costconstrcust, row.costconstrsupp, row.blockpurchreginv);
        // Each slot keeps its position, an empty one staying null, so index i always belongs to
        // oidseccurrency i+1.
        String[] oids = {row.oidseccurrency1, row.oidseccurrency2, row.oidseccurrency3, row.oidseccurrency4};
        ICurrency[] seccurrencies = new ICurrency[4];
        for (int i = 0; i < 4; i++) {
            seccurrencies[i] = StringMapper.isNullString(oids[i]) ? null : CurrencyPersistencyManager.getCurrency(oids[i]);
        }
        // Enum columns hold names: null gives null, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        setup.setSecondaryCurrencies(row.currencymethod == null ? null : CurrencyMethodType.valueOf(row.currencymethod), seccurrencies);
        setup.setPostingRules(
                row.actionpostingsales == null ? null : ReAllocationOfReferenceNumberActionType.valueOf(row.actionpostingsales),
                row.actionpostingpurch == null ? null : ReAllocationOfReferenceNumberActionType.valueOf(row.actionpostingpurch),
                row.salesinvtolerance, row.purchinvtolerance);
        return setup;
    }

    private static CompanyContainer read(String objectid) {
        CompanyContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return container;
    }

    private static void fill(AccountingCompany company, CompanyContainer container) {
        // Nullable reference columns map to null rather than being looked up.
        company.setData(container.code,
                container.jurisdictiontype == null ? null : JurisdictionType.valueOf(container.jurisdictiontype),
                container.oiddefaultlanguage == null ? null : new Language(container.oiddefaultlanguage),
                StringMapper.isNullString(container.oidcountry) ? null : CountryPersistencyManager.getCountry(container.oidcountry),
                container.uniquecreditorid, container.oidaddress);
        company.setObjectid(container.getObjectid());
        company.setTimestamp(container.getObjectTS());
        company.setLastuser(container.getLastUserid());
        company.setVersion(container.getVersion());
    }
}
