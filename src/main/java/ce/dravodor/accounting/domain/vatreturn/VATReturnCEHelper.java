/*
 * Builds the persistence criteria that select nominal ledger tax entries and VAT return reports,
 * and derives per-entry values such as accounts, addresses, EC tax numbers, signed amounts and
 * dates from TaxreturnnlentryContainer rows. Criterion methods compose smaller filters with
 * Restrictions conjunctions, disjunctions and correlated EXISTS subqueries on the report-to-entry
 * relation table, and some return Junctions so callers can add further restrictions. Period ranges
 * come from VATReturnCEDateManager, keyed by the column of the chosen base date. Entry-level
 * helpers branch on the numeric tax account type: act-taxation entries linked to an open item
 * allocation take their reported amounts and the allocation's personal account. Validation helpers
 * throw BusinessDomainException for bank currency, overlapping periods and dates outside the
 * calendar year, and every method is static, with the logger as the only field.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens.PositionPair;
import ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens.VATPositionAssignmentList;
import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;
import ce.dravodor.accounting.domain.vatreturnform.VATReturnForm;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.TaxAccountTypeEnum;
import com.dravodor.accounting.domain.nominalledger.TaxAccountTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.Taxation;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.ITaxCode;
import com.dravodor.accounting.domain.taxcode.TaxHandlingType;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.vatreturn.VATReturn;
import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VATReturnCEHelper {

    private static Logger LOGGER
            = LoggerFactory.getLogger(VATReturnCEHelper.class.getName());

    /**
     * Returns the period range criterion on the column named by reportDate, with the date
     * manager's act-taxation flag set to false; getFromToFilterForActTaxation differs in letting
     * the caller choose both the column and the flag.
     */
    public static Criterion getFromToFilter(
            BaseDateForConsiderationType reportDate, VATReturnCE vatReturn) {
        // Debug output is guarded, so the parameter strings are only built when debug logging is
        // enabled.
        if (LOGGER.isDebugEnabled()) {
            // The empty-string prefix turns the persistent value into a String for the log
            // placeholder.
            LOGGER.debug("getFromToFilter parameters: reportDate: {}", "" + PersistableEnumUtils.toPersistentValue(reportDate));
        }
        String columnName = reportDate.getColumnName();
        VATReturnCEDateManager dateManager = new VATReturnCEDateManager(columnName, reportDate, vatReturn, false);
        return dateManager.getFilter();
    }

    /**
     * Liefert das Datum der letzten Abschlussperiode des Kalenderjahres, wenn
     * das dateUntil dem Ende des Abschlussjahres entspricht;
     */
    public static Date getYearEndDate(final Date dateUntil, final FinancialYear year) {
        // A null year, a dateUntil that is not exactly the year's validUntil, or a year end date
        // that does not compare as later (result 1) all fall through to null.
        if (year != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getYearEndDate() year {}", year.getCode());
            }

            // An exact match is required, so a dateUntil even one day before validUntil yields
            // null.
            if (DateHelper.compare(year.getValidUntil(), dateUntil) == 0) {
                if (DateHelper.compare(year.getYearEndDate(), year
                        .getValidUntil()) == 1) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(
                                "GJ hat Abschlu\u00dfperiode und die UVA-Meldung = letzte Periode des Kalenderjahres");
                        LOGGER.debug(
                                "Datum BIS der letzten Abschlussperiode des Jahres: {}",
                                DateMapper.toString(year.getYearEndDate()));
                    }

                    return year.getYearEndDate();
                }
            }
        }

        return null;
    }

    /**
     * Only the year period value decides this; the correction number and annual flag are not read.
     */
    public static boolean isAnnualCorrection(IVATReturnCE vatReturnCE) {
        return vatReturnCE.getYearPeriod() == 2222;
    }

    private static Criterion getFromToFilterForActTaxation(
            final String taxReportDate, final VATReturnCE vatReturn,
            final BaseDateForConsiderationType reportDate,
            final boolean isActTaxation) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getFromToFilterForActTaxation parameters: reportDate: {}", PersistableEnumUtils.toSQLPropertyValue(
                    reportDate));
        }

        VATReturnCEDateManager dateManager
                = new VATReturnCEDateManager(taxReportDate, reportDate,
                        vatReturn, isActTaxation);

        return dateManager.getFilter();
    }

    /**
     * Zu einem bestimmten Datum wird das letzte gueltige Geschaeftsjahr ermittelt
     */
    public static FinancialYear getFinancialYearForDate(
            final AccountingCompany company, final Date date) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getFinancialYearForDate parameters: {}", DateMapper.toString(date));
            LOGGER.debug("Ausgew\u00e4hlte Jahre aus der History: validFrom < date < yearEndDate ");
        }

        FinancialYear[] years = company.getFinancialYearsValidForDate(date);
        if (LOGGER.isDebugEnabled() && years != null) {
            for (FinancialYear financialYear : years) {
                LOGGER.debug(
                        "Code {}; validFrom {}; yearEndDate {}",
                        new Object[]{financialYear.getCode(), DateMapper
                                .toString(financialYear
                                        .getValidFrom()),
                            DateMapper.toString(financialYear
                                    .getYearEndDate())});
            }
        }
        // Takes the last element of whatever array the company returns, so the result depends on
        // that array's order; a null or empty array gives null.
        if (null != years && years.length > 0) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Das letzte Jahr: {}", years[years.length - 1].getCode());
            }
            return years[years.length - 1];
        }

        return null;
    }

    /**
     * Combines the company/finished filter, the exclusion of entries already tied to a report, the
     * tax-entry type and the period range; getNewEntryFilter builds the same four criteria in
     * another order.
     */
    public static Criterion getFilter(final VATReturnCE vatReturn,
            final BaseDateForConsiderationType reportDate) {
        Criterion fromToFilter = getFromToFilter(reportDate, vatReturn);

        return Restrictions.conjunction(new Criterion[]{
            getStandardFilter(vatReturn),
            getNotInEntryRelationFilter("e_objectid"), getEntryTypeFilter(),
            fromToFilter});
    }

    /**
     * Correlated NOT EXISTS that keeps rows whose value in otherPropertyName has no row in
     * TAXRETREPENTRREL_T with a matching oidnlentry, i.e. entries not yet assigned to any report.
     * Callers pass the entry id column of the view they query, such as "e_objectid".
     */
    public static Criterion getNotInEntryRelationFilter(final String otherPropertyName) {
        return Subqueries.notExists(new SubSelect(
                "select objectid from TAXRETREPENTRREL_T",
                Restrictions.eqProperty("TAXRETREPENTRREL_T.oidnlentry",
                        otherPropertyName)));
    }

    public static Criterion getReportFilter(final String oidReport) {
        return Restrictions.eq("oidtaxreturnreport", oidReport);
    }

    /**
     * The array and list overloads produce the same IN restriction on the report column.
     */
    public static Criterion getReportsInFilter(final String[] oidReports) {
        return Restrictions.in("oidtaxreturnreport", oidReports);
    }

    public static Criterion getReportsInFilter(final List<String> oidReportList) {
        return Restrictions.in("oidtaxreturnreport", oidReportList);
    }

    /**
     * Matches the act-taxation report column oidvatreturn rather than oidtaxreturnreport.
     */
    public static Criterion getReportsActTaxationInFilter(final String[] oidReports) {
        return Restrictions.in("oidvatreturn", oidReports);
    }

    /**
     * EXISTS variant that keeps entries having a relation row for the given report; the correlated
     * column is fixed to ENTRYACCTAX_V.e_objectid, so the filter only fits queries over that view.
     */
    public static Criterion getInEntryAccTaxFilter(final String oidReport) {

        return Subqueries.exists(new SubSelect(
                "select objectid from TAXRETREPENTRREL_T", Restrictions.and(
                        getReportFilter(oidReport), Restrictions.eqProperty(
                                "TAXRETREPENTRREL_T.oidnlentry", "ENTRYACCTAX_V.e_objectid"))));
    }

    /**
     * Same shape as getInEntryAccTaxFilter but correlated to NLENTRY_T.objectid.
     */
    public static Criterion getInEntryRelationFilter(final String oidReport) {
        return Subqueries.exists(new SubSelect(
                "select objectid from TAXRETREPENTRREL_T", Restrictions.and(
                        getReportFilter(oidReport), Restrictions.eqProperty(
                                "TAXRETREPENTRREL_T.oidnlentry", "NLENTRY_T.objectid"))));
    }

    /**
     * Multi-report variant correlated to TAXENTRYAMOUNTCE_V, matching a relation row for any of
     * the given reports.
     */
    public static Criterion getInEntryRelationFilter(final String[] oidReports) {
        return Subqueries.exists(new SubSelect(
                "select objectid from TAXRETREPENTRREL_T", Restrictions.and(
                        getReportsInFilter(oidReports), Restrictions
                        .eqProperty(
                                "TAXRETREPENTRREL_T.oidnlentry",
                                "TAXENTRYAMOUNTCE_V.E_OBJECTID"))));
    }

    /**
     * Wraps getVATAndNewestCorrections in a list; the order follows HashMap iteration, not the
     * input order.
     */
    public static List<IVATReturnCE> getVATAndNewestCorrectionsList(
            final IVATReturnCE[] vats) {

        Map<String, IVATReturnCE> vatMap = getVATAndNewestCorrections(vats);
        List<IVATReturnCE> result = new ArrayList<IVATReturnCE>(vatMap.size());
        result.addAll(vatMap.values());
        return result;
    }

    /**
     * Copies every element of vats into a new list in input order; no element is filtered out, and
     * a null array throws NullPointerException.
     */
    public static List<IVATReturnCE> getAllVATsWithoutCorrections(
            final IVATReturnCE[] vats) {
        List<IVATReturnCE> result = new ArrayList<IVATReturnCE>(vats.length);
        for (int i = 0; i < vats.length; i++) {
            result.add(vats[i]);
        }

        return result;
    }

    /**
     * Array form of the same reduction; toArray fills the presized array, so its length equals the
     * number of distinct domain keys.
     */
    public static IVATReturnCE[] getVATAndNewestCorrectionsArray(
            final IVATReturnCE[] vats) {
        Map<String, IVATReturnCE> vatMap = getVATAndNewestCorrections(vats);
        IVATReturnCE[] result = new IVATReturnCE[vatMap.size()];
        result = vatMap.values().toArray(result);
        return result;
    }

    /**
     * Reduces the reports to one per domain key. A later report replaces the stored one when the
     * stored correction number is negative or smaller than its own, and ties keep the first seen.
     * Example: numbers 0, 2, 1 under one key end with 2, since 0 < 2 replaces and 2 < 1 does not.
     */
    private static Map<String, IVATReturnCE> getVATAndNewestCorrections(
            final IVATReturnCE[] vats) {
        Map<String, IVATReturnCE> map = new HashMap<String, IVATReturnCE>();

        for (int i = 0; i < vats.length; i++) {
            String key = vats[i].getDomainKey();

            if (map.containsKey(key)) {
                IVATReturnCE vat = map.get(key);

                int corrNo = vat.getCorrectionNumber();
                int corrNo2 = vats[i].getCorrectionNumber();

                if (corrNo < 0 || corrNo < corrNo2) { // taking correction meldungen in das Map rein!
                    map.remove(key);
                    map.put(key, vats[i]);
                }
            } else {
                map.put(key, vats[i]);
            }
        }

        return map;
    }

    /**
     * Base criterion for form-based queries: either tax side, the company, finished entries and
     * the given form. It is returned as a Junction so callers can keep adding restrictions.
     */
    private static Junction getObligatoryFilter(String oidForm, IAccountingCompany company) {
        return Restrictions
                .conjunction()
                .add(getTaxTypeFilter())
                .add(Restrictions.eq("oidcompany", company.getObjectid()))
                .add(Restrictions.eq("isunfinished",
                        BooleanMapper.toString(false))).add(
                Restrictions.eq("oidform", oidForm));
    }

    /**
     * ORs the complete output-tax and input-tax criteria, so an entry passes if it matches all
     * fields of either side.
     */
    private static Junction getTaxTypeFilter() {
        return Restrictions.disjunction(new Criterion[]{
            getTaxTypeFilter(true), getTaxTypeFilter(false)});
    }

    /**
     * Selects closed, non-annual, non-consolidated reports of the company and calendar year that
     * lie inside validPeriod and whose report frequency differs from the given one.
     */
    public static Criterion getReportsForAnnualFilter(String oidCompany, final SimplePeriod validPeriod,
            VATReturnCEReportFrequencyEnum frequency, final String calendarYear) {

        return Restrictions.conjunction(new Criterion[]{
            getBaseFilter(oidCompany, calendarYear, false, false),
            getDateForPeriodFilter(validPeriod),
            Restrictions.ne("reportfrequency",
                    VATReturnCEReportFrequencyMapper.toString(frequency)),
            Restrictions.eq("closed",
                    BooleanMapper.toString(true))});
    }

    /**
     * A report must lie wholly inside the period, starting on or after validFrom and ending on or
     * before validUntil; both bounds are compared as DateMapper strings.
     */
    public static Criterion getDateForPeriodFilter(SimplePeriod validPeriod) {
        return Restrictions
                .conjunction(new Criterion[]{
                    Restrictions.ge("datefrom", DateMapper.toString(validPeriod
                            .getValidFrom())),
                    Restrictions.le("dateto", DateMapper.toString(validPeriod
                            .getValidUntil()))});
    }

    /**
     * Non-annual reports of the return's own company, calendar year and consolidation flag inside
     * the period; unlike the annual filters, the closed state and frequency are not checked.
     */
    public static Criterion getReportsForAccumulationFilter(VATReturnCE vatReturn, final SimplePeriod validPeriod) {
        return Restrictions.conjunction(new Criterion[]{
            getBaseFilter(vatReturn.getAccountingCompany().getObjectid(), vatReturn
                    .getCalendarYearAsString(), vatReturn.getIsConsolidated(), false),
            getDateForPeriodFilter(validPeriod)
        });
    }

    /**
     * Consolidated counterpart of getReportsForAnnualFilter; the only difference is the
     * consolidated flag passed to getBaseFilter.
     */
    public static Criterion getReportsForAnnualConsolidatedFilter(String oidCompany, final SimplePeriod validPeriod,
            VATReturnCEReportFrequencyEnum frequency, final String calendarYear) {

        return Restrictions.conjunction(new Criterion[]{
            getBaseFilter(oidCompany, calendarYear, true, false),
            getDateForPeriodFilter(validPeriod),
            Restrictions.ne("reportfrequency",
                    VATReturnCEReportFrequencyMapper.toString(frequency)),
            Restrictions.eq("closed",
                    BooleanMapper.toString(true))});
    }

    /**
     * Builds the entry filter for one form: the obligatory filter, the exclusion of already
     * related entries, the period range and the act-taxation flag. With act taxation only cash and
     * nominal ledger transactions are kept; otherwise, unless useTheSameVATReturnDate is set,
     * entries are limited to the tax rates given for the chosen base date.
     */
    public static Criterion getFilterForActTaxation(final VATReturnCE vatReturn, boolean isActTaxation,
            VATReturnForm form, final BaseDateForConsiderationType reportDate,
            final boolean useTheSameVATReturnDate, TaxRate[] transactionDateTaxRates,
            TaxRate[] taxDateTaxRates) {

        Junction junction = getObligatoryFilter(form.getObjectid(), vatReturn.getAccountingCompany());

        junction.add(getNotInEntryRelationFilter("e_objectid"));

        String taxReportDate = reportDate.getColumnName();
        // Tax point and document date both read the t_taxdate column instead of the column their
        // enum names; other base dates keep their own column.
        if (reportDate == BaseDateForConsiderationType.TAXPOINT || reportDate == BaseDateForConsiderationType.DOCUMENTDATE) {
            taxReportDate = "t_taxdate";
        }
        junction.add(getFromToFilterForActTaxation(taxReportDate, vatReturn, reportDate, isActTaxation));
        junction.add(Restrictions.eq("isacttaxation",
                BooleanMapper.toString(isActTaxation)));

        if (isActTaxation) {
            String[] transactionType = {PersistableEnumUtils.toSQLPropertyValue(
                TransactionType.CASH_TRANSACTION),
                PersistableEnumUtils.toSQLPropertyValue(
                TransactionType.NOMINAL_LEDGER_TRANSACTION)};
            // Invoice-type transactions are left out here; they are the ones getInvoicesFilter
            // selects.
            junction.add(Restrictions.in("transactiontype", transactionType));

        } else if (!useTheSameVATReturnDate) {
            TaxRate[] rates;

            // Transaction date uses transactionDateTaxRates; every other base date uses
            // taxDateTaxRates.
            if (reportDate == BaseDateForConsiderationType.TRANSACTIONDATE) {
                rates = transactionDateTaxRates; // Buchungsdatum
            } else {
                rates = taxDateTaxRates; // Liefer-/Leistungsdatum
            }

            String[] oids = PersistentObjectUtils.getObjectIdsArray(rates);
            // With no rates the restriction is skipped, so an empty array leaves entries
            // unrestricted by rate rather than matching nothing.
            if (rates != null && rates.length > 0) {
                junction.add(Restrictions.in("r_objectid", oids));
            }
        }

        return junction;
    }

    /**
     * Selects act-taxation invoice and personal account adjustment entries not yet tied to an
     * act-taxation report (oidvatreturn null) that carry an open item allocation; the period is
     * applied on a_taxdate with the date manager's act-taxation flag set.
     */
    protected static Criterion getInvoicesFilter(final VATReturnCE vatReturn, VATReturnForm form,
            final BaseDateForConsiderationType vatReturnReportDate) {

        Junction junction = getObligatoryFilter(form.getObjectid(), vatReturn.getAccountingCompany());

        junction.add(getActTaxationReportIsNullFilter());

        Criterion dateFromToFilter
                = getFromToFilterForActTaxation("a_taxdate", vatReturn, vatReturnReportDate, true);
        junction.add(dateFromToFilter);
        junction.add(Restrictions.eq("isacttaxation", BooleanMapper.toString(true)));
        // The allocation is what later supplies the personal account and the reported amounts for
        // these entries.
        junction.add(Restrictions.isNotNull("oidopenitemalloc"));

        String[] transactionType = {
            PersistableEnumUtils.toSQLPropertyValue(TransactionType.INVOICE_PAYABLE),
            PersistableEnumUtils.toSQLPropertyValue(TransactionType.INVOICE_RECEIVABLE),
            PersistableEnumUtils.toSQLPropertyValue(TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT)
        };

        junction.add(Restrictions.in("transactiontype", transactionType));

        // The taxation type column is compared as the string form of the persistent integer value.
        junction.add(Restrictions.eq("TAXATIONTYPE", Integer.toString(Taxation.TaxationType.ACT_TAXATION.persistentValue())));

        return junction;
    }

    /**
     * Builds the same criteria as getFilter, only listed in a different order.
     */
    public static Criterion getNewEntryFilter(final VATReturnCE vatReturn,
            final BaseDateForConsiderationType reportDate) {
        Criterion dateFromToFilter = getFromToFilter(reportDate, vatReturn);
        return Restrictions.conjunction(
                new Criterion[]{getStandardFilter(vatReturn),
                    getNotInEntryRelationFilter("e_objectid"),
                    dateFromToFilter, getEntryTypeFilter()});
    }

    /**
     * Resolves which reports hold the entries of vatReturn. Consolidated returns are rejected with
     * an application exception. For an annual return, each period report referenced by its
     * entries' single entries is collected once, then expanded by
     * getEarlierForCurrentPeriodFilter; a correction is expanded the same way, and any other
     * report returns just itself.
     */
    public static IVATReturnCE[] getVATReturnReports(final VATReturnCE vatReturn) {
        if (vatReturn.getIsConsolidated()) {
            throw ExceptionMapper.makeApplicationException("Consolidated report not supported");
        }

        if (vatReturn.getIsAnnual()) { //Jahresmeldung von Monatsmeldungen ermitteln
            // Keyed by object id, so a period report reached through several annual entries is
            // queried only once.
            Map<String, IVATReturnCE> periodReportsMap = new HashMap<String, IVATReturnCE>();
            IVATReturnCEEntry[] annualEntries = vatReturn.getEntries();

            for (int i = 0; i < annualEntries.length; i++) {
                VATReturnCEEntry[] singleEntries
                        = VATReturnCEEntryPersistencyManager.
                        getSingleEntriesForAnnualReport(annualEntries[i]);

                for (int j = 0; j < singleEntries.length; j++) {
                    IVATReturnCE report = singleEntries[j].getVATReturnCE();
                    periodReportsMap.put(report.getObjectid(), report);
                }
            }

            List<IVATReturnCE> resultList = new LinkedList<IVATReturnCE>();

            Iterator<IVATReturnCE> it = periodReportsMap.values().iterator();
            while (it.hasNext()) {
                IVATReturnCE report = it.next();

                IVATReturnCE[] reports
                        = VATReturnCE.getVATReturnCEReports(getEarlierForCurrentPeriodFilter(report));
                resultList.addAll(Arrays.asList(reports));
            }

            IVATReturnCE[] result = new IVATReturnCE[resultList.size()];
            resultList.toArray(result);
            return result;
        }

        if (vatReturn.getIsCorrection()) {
            return VATReturnCE.getVATReturnCEReports(getEarlierForCurrentPeriodFilter(vatReturn));
        }
        return new VATReturnCE[]{vatReturn};
    }

    /**
     * Accepts any VATReturn: entries of its company that are not flagged unfinished.
     */
    public static Criterion getStandardFilter(VATReturn vatReturn) {
        return Restrictions.and(
                Restrictions.eq("oidcompany", vatReturn.getAccountingCompany()
                        .getObjectid()), Restrictions.eq("isunfinished",
                        BooleanMapper.toString(false)));
    }

    /**
     * Delegates to VATReturnHelper with the report's company, period dates and correction number,
     * so reports are selected relative to that period and correction.
     */
    public static Criterion getEarlierForCurrentPeriodFilter(final IVATReturnCE vatReturn) {
        return VATReturnHelper.getEarlierForCurrentPeriodFilter(vatReturn
                .getAccountingCompany().getObjectid(), vatReturn
                .getPeriodDates(), vatReturn.getCorrectionNumber());
    }

    public static Criterion getEntryTypeFilter() {
        return Restrictions.eq("entrytype",
                EntryTypeMapper.toString(EntryTypeEnum.ETE_TAXENTRY));
    }

    /**
     * One tax side: the isoutputtax flag plus the account category and account type that VATReturn
     * defines for that side.
     */
    public static Criterion getTaxTypeFilter(boolean outputTax) {
        return Restrictions.conjunction(new Criterion[]{Restrictions.eq(
            "isoutputtax", BooleanMapper.toString(outputTax)),
            Restrictions.eq("accountcategory", VATReturn
                    .getTaxAccountCategory(outputTax)),
            Restrictions.eq("accounttype",
                    VATReturn.getTaxAccountType(outputTax))});
    }

    /**
     * Requires an exact period match on both ends and non-consolidated reports only;
     * getPeriodFilter instead accepts any report inside a range and lets the caller choose the
     * consolidated and annual flags.
     */
    public static Criterion getCurrentPeriodFilter(String oidCompany, SimplePeriod validPeriod) {
        return Restrictions.conjunction(new Criterion[]{Restrictions.eq(
            "oidcompany", oidCompany),
            Restrictions.eq("datefrom", DateMapper.toString(validPeriod
                            .getValidFrom())),
            Restrictions.eq("dateto", DateMapper.toString(validPeriod
                            .getValidUntil())),
            Restrictions.eq("consolidatedreport", BooleanMapper.toString(false))});
    }

    public static Criterion getPeriodFilter(String oidCompany, Date from, Date until, boolean isConsolidated, boolean isAnnual) {
        return Restrictions.conjunction(new Criterion[]{Restrictions.eq(
            "oidcompany", oidCompany),
            Restrictions.ge("datefrom", DateMapper.toString(from)),
            Restrictions.le("dateto", DateMapper.toString(until)),
            Restrictions.eq("consolidatedreport", BooleanMapper.toString(isConsolidated)),
            Restrictions.eq("isannual", BooleanMapper.toString(isAnnual))});
    }

    /**
     * Returns tax account type codes as strings for IN restrictions: four output-side types,
     * including the act-taxation and split payment ones, or two input-side types.
     */
    public static String[] getTaxAccountType(
            final ITaxAssignmentNumber taxAssignmentNumber) {
        if (taxAssignmentNumber.getIsOutputTax()) {
            return new String[]{Integer.toString(TaxAccountTypeMapper
                .toInt(TaxAccountTypeEnum.TATE_OUTPUTTAX)),
                Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_OUTPUTTAX_ACTTAXATION)),
                Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_SPLIT_PAYMENT)),
                Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_SPLIT_PAYMENT_ACTTAXATION))
            };
        }
        return new String[]{Integer.toString(TaxAccountTypeMapper
            .toInt(TaxAccountTypeEnum.TATE_INPUTTAX)),
            Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_INPUTTAX_ACTTAXATION))};
    }

    /**
     * The same two categories that isCreditNoteTransaction tests, as SQL values for IN
     * restrictions.
     */
    public static List<String> getCreditNoteDocumentCategories() {
        List<String> result = new ArrayList<String>();
        result.add(PersistableEnumUtils
                .toSQLPropertyValue(DocumentCategoryType.SALESCREDITNOTES));
        result.add(PersistableEnumUtils
                .toSQLPropertyValue(DocumentCategoryType.PURCHASECREDITNOTES));
        return result;
    }

    /**
     * The collection and single-report forms both funnel into the array overload.
     */
    public static Criterion getJournalReportInFilter(Collection<String> oidReports) {
        return getJournalReportInFilter(oidReports.toArray(new String[oidReports.size()]));
    }

    public static Criterion getJournalReportFilter(String oidReport) {
        return getJournalReportInFilter(new String[]{oidReport});
    }

    // Ist-Versteuerungseintraege der Meldungen oder normale Eintraege der Meldungen ohne Ist-Versteuerungs-Kontoarten
    public static Criterion getJournalReportInFilter(String[] oidReports) {
        // Act-taxation branch: one conjunction per report requiring both report columns to hold
        // that report's id, ORed over all reports.
        Junction filterActTaxation = Restrictions.disjunction();
        for (String oidReport : oidReports) {
            filterActTaxation.add(Restrictions.conjunction()
                    .add(Restrictions.eq("OIDTAXRETURNREPORT", oidReport))
                    .add(Restrictions.eq("OIDVATRETURN", oidReport)));
        }

        // Normal branch: entries of any of the reports that have no act-taxation report and are
        // not on an act-taxation tax account type; the two branches are then ORed.
        Junction filterNlEntry = Restrictions.conjunction(new Criterion[]{
            getReportsInFilter(oidReports), getActTaxationReportIsNullFilter(), Restrictions.not(Restrictions.in("TAXACCOUNTTYPE", getActTaxationTaxAccountTypes()))
        });

        return Restrictions.disjunction(new Criterion[]{filterActTaxation, filterNlEntry});
    }

    /**
     * These are the types excluded in the normal branch; plain split payment is not among them.
     */
    private static String[] getActTaxationTaxAccountTypes() {
        return new String[]{
            Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_OUTPUTTAX_ACTTAXATION))
            , Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_INPUTTAX_ACTTAXATION))
            , Integer.toString(TaxAccountTypeMapper.toInt(TaxAccountTypeEnum.TATE_SPLIT_PAYMENT_ACTTAXATION))
        };
    }

    public static Criterion getActTaxationReportIsNullFilter() {
        return Restrictions.isNull("oidvatreturn");
    }

    /**
     * A null or empty oid skips the check. Otherwise the bank account is loaded through the
     * persistency manager bean, and its currency must have the same object id as the company's
     * base currency, or the no-valid-bank-currency exception is thrown.
     */
    public static void checkBankAccount(IAccountingCompany company, String oidBankAccount) throws BusinessDomainException {
        if (!StringMapper.isNullString(oidBankAccount)) {

            BankAccount bankAccount
                    = ((BankAccountPersistencyManager) UtilitiesManager.getBean("bankAccountPersistencyManager",
                            BankAccountPersistencyManager.class)).getBankAccount(oidBankAccount);

            if (!PersistentObjectUtils.haveEqualObjectids(company.getFinanceSetup().getBaseCurrency(), bankAccount.getCurrency())) {
                throw VATReturnCEExceptionMapper.makeNoValidBankCurrencyDomainException();
            }
        }
    }

    /**
     * Shared four-field report filter; both booleans are compared as BooleanMapper strings.
     */
    public static Criterion getBaseFilter(String oidCompany, String calendarYear, boolean isConsolidated, boolean isAnnual) {
        return Restrictions.conjunction(new Criterion[]{
            Restrictions.eq("oidcompany", oidCompany),
            Restrictions.eq("calendaryear", calendarYear),
            Restrictions.eq("consolidatedreport", BooleanMapper.toString(isConsolidated)),
            Restrictions.eq("isannual", BooleanMapper.toString(isAnnual))
        });
    }

    public static Criterion getCompanyFilter(String oidCompany) {
        return Restrictions.eq("oidcompany", oidCompany);
    }

    public static Criterion getConsolidatedFilter(boolean isConsolidated) {
        return Restrictions.eq("consolidatedreport", BooleanMapper.toString(isConsolidated));
    }

    public static Criterion getAnnualFilter(boolean isAnnual) {
        return Restrictions.eq("isannual", BooleanMapper.toString(isAnnual));
    }

    /**
     * Finds tax entries in the period that no form position covers: standard, date and entry-type
     * filters, then the exclusion of every tax rate assigned to any assignment number of the form.
     */
    public static Criterion getControlReportFilter(final VATReturnCE vatReturn, VATReturnForm form,
            final BaseDateForConsiderationType reportDate) {
        Criterion dateFromToFilter = getFromToFilter(reportDate, vatReturn);

        Junction junction = Restrictions.conjunction(new Criterion[]{
            getStandardFilter(vatReturn), dateFromToFilter, getEntryTypeFilter()});

        List<TaxRate> rateList = new LinkedList<TaxRate>();

        TaxAssignmentNumber[] taNumber = form.getAssignmentNumbers();

        for (TaxAssignmentNumber taxAssignmentNumber : taNumber) {
            rateList.addAll(Arrays.asList(taxAssignmentNumber.getAssignedTaxRates()));
        }

        TaxRate[] taxRates = new TaxRate[rateList.size()];
        taxRates = rateList.toArray(taxRates);

        String[] oidsTaxRate = PersistentObjectUtils.getObjectIdsArray(taxRates);

        // With no assigned rates the exclusion is left out, so every tax entry in the period
        // matches.
        if (oidsTaxRate != null && oidsTaxRate.length > 0) {
            junction.add(Restrictions.not(Restrictions.in("oidtaxrate", oidsTaxRate)));
        }

        return junction;
    }

    /**
     * Expands the report to the reports picked by getEarlierForCurrentPeriodFilter and builds the
     * journal filter over all of their ids.
     */
    public static Criterion getJournalReportInFilter(IVATReturnCE vatReturn) {
        IVATReturnCE[] reports = VATReturnCE.getVATReturnCEReports(VATReturnCEHelper.getEarlierForCurrentPeriodFilter(vatReturn));
        return VATReturnCEHelper.getJournalReportInFilter(PersistentObjectUtils.getObjectIdsArray(reports));
    }

    /**
     * Personal account entries whose OIDDOWNPAYMTAXADJ is among the transactions that
     * TAXRETURNNLENTRY_V lists for this report.
     */
    public static Criterion getNlEntryDownPaymentTaxAdjustmentFilter(VATReturnCE vatReturn) {
        return Restrictions
                .conjunction(new Criterion[]{Restrictions.eq("entrytype",
                    EntryTypeMapper
                            .toString(EntryTypeEnum.ETE_PERSONALACCOUNTENTRY)),
            Subqueries
                    .in("OIDDOWNPAYMTAXADJ",
                            new SubSelect(
                                    "SELECT DISTINCT OIDTRANSACTION FROM TAXRETURNNLENTRY_V",
                                    getReportFilter(vatReturn.getObjectid())))});
    }

    public static Criterion getPersonalAccountEntryFilter(String oidTransaction) {
        return Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidtransaction", oidTransaction),
            Restrictions.eq("entryType", EntryTypeMapper.toString(EntryTypeEnum.ETE_PERSONALACCOUNTENTRY))});
    }

    /**
     * Output tax keeps credit entries (debit false) and input tax keeps debit entries; in both
     * cases the net amount must be zero or more.
     */
    public static Criterion getPositiveEntryFilter(boolean isOutputTax) {
        boolean isDebit = !isOutputTax;
        return Restrictions.conjunction(new Criterion[]{Restrictions.eq("debit", BooleanMapper.toString(isDebit)),
            Restrictions.ge("netamount", BigDecimalMapper.toString(BigDecimal.ZERO))});
    }

    /**
     * Compares against the persistent integer values, matching getCreditNoteDocumentCategories.
     */
    public static boolean isCreditNoteTransaction(int documentcategory) {
        return (documentcategory == DocumentCategoryType.SALESCREDITNOTES
                .persistentValue() || documentcategory == DocumentCategoryType.PURCHASECREDITNOTES
                .persistentValue());
    }

    /**
     * Key for grouping by form position. Outside IT and US it joins net position, tax position and
     * output flag, so positions 12 and 34 on output tax give "12/34/true"; for IT and US the
     * description replaces the positions, e.g. "Sales/false".
     */
    public static String getPositionKey(final ITaxAssignmentNumber taxAssignmentNumber) {
        if (taxAssignmentNumber.getVATReturnForm().getJurisdictionType() != JurisdictionType.IT
                && taxAssignmentNumber.getVATReturnForm().getJurisdictionType() != JurisdictionType.US) {
            return String.valueOf(taxAssignmentNumber.getUVAPosNet()).concat("/").concat(String
                    .valueOf(taxAssignmentNumber.getUVAPosTax()).concat("/")
                    .concat(Boolean.toString(taxAssignmentNumber.getIsOutputTax())));
        } else {
            return String.valueOf(taxAssignmentNumber.getDescription()).concat("/")
                    .concat(Boolean.toString(taxAssignmentNumber.getIsOutputTax()));
        }
    }

    /**
     * Builds one archive line of space-separated tagged fields: print date, company codes,
     * calendar year, period start and end, and a type label. Only AT and DE fill the consolidation
     * and type labels; other jurisdictions print them empty.
     */
    public static String getArchivePrintLine(VATReturnCE vat) {

        String consolidationString = "";
        String vatString = "";

        switch (vat.getJurisdiction().getJurisdictionType()) {
            case AT:
            case DE: {
                consolidationString = "konsolidiert";
                vatString = "UVA";
            }
            break;

            default: {
            }
            break;
        }

        StringBuffer strBuffer = new StringBuffer("C21003:");

        // The printed date is the current date at call time, not a date of the report.
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(new Date()))
                .append(' ');

        strBuffer.append("C21004:");
        // Consolidated returns print the label, "=" and the codes of the included companies; a
        // return with no included company leaves the field ending in "=".
        if (vat.getIsConsolidated()) {
            strBuffer.append(consolidationString).append("=");
            ConsolidatedData[] consData = vat.getConsolidatedData();

            for (int i = 0; i < consData.length; i++) {
                if (consData[i].getForConsolidation()) {
                    // A comma goes before each included company but the first. Example: A and B
                    // both included print "A,B".
                    if (strBuffer.charAt(strBuffer.length() - 1) != '=') {
                        strBuffer.append(',');
                    }
                    strBuffer.append(consData[i].getCompany().getCode());
                }
            }
            strBuffer.append(' ');
        } else {
            strBuffer.append(vat.getAccountingCompany().getCode()).append(' ');
        }

        strBuffer.append("C21005:");
        strBuffer.append(vat.getCalendarYear()).append(' ');

        strBuffer.append("C21015:");
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(vat
                .getPeriodDates().getValidFrom())).append(' ');

        strBuffer.append("C21016:");
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(vat
                .getPeriodDates().getValidUntil())).append(' ');

        strBuffer.append("C21030:");
        strBuffer.append(vatString).append(" ");

        return strBuffer.toString();
    }

    /**
     * Act-taxation entries with an open item allocation take the allocation's personal account;
     * the others use the contra personal account. The result is null when neither oid is set.
     */
    public static PersonalAccount getPersonalAccount(final TaxreturnnlentryContainer taxReturnNLEntryContainer) {
        PersonalAccount result = null;

        if (isActTaxation(taxReturnNLEntryContainer)
                && !StringMapper.isNullString(taxReturnNLEntryContainer.oidopenitemalloc)) {
            OpenItemAllocation oia = OpenItemAllocationPersistencyManager
                    .getOpenItemAllocation(taxReturnNLEntryContainer.oidopenitemalloc);
            result = oia.getPersonalAccount();
        } else if (!StringMapper.isNullString(taxReturnNLEntryContainer.oidcontrapersacc)) {
            result = PersonalAccountPersistencyManager
                    .getPersonalAccount(taxReturnNLEntryContainer.oidcontrapersacc);
        }

        return result;
    }

    /**
     * Uses the personal account's own address and falls back to a one-off address looked up by the
     * entry's company and oid; without a personal account the result is null even when a one-off
     * address oid is present.
     */
    public static CustSupAddress getCustSupAddress(final TaxreturnnlentryContainer c) {
        PersonalAccount pa = VATReturnCEHelper.getPersonalAccount(c);
        CustSupAddress paAddress = null;

        if (pa != null) {
            paAddress = pa.getAddress();

            if (paAddress == null && !StringMapper.isNullString(c.oidcontroneoffadr)) {
                paAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(c.oidcompany, c.oidcontroneoffadr);
            }
        }

        return paAddress;
    }

    /**
     * Starts from master data, joining the address country's EC code with its EC tax number, e.g.
     * "XX" and "123" give "XX123". An entry override replaces it when it belongs to the same
     * personal account and carries both country and number. A null address gives "" even when the
     * entry has an override, and pa must not be null once the address is set, since its object id
     * is read.
     */
    public static String getEcTaxNumber(final ICustSupAddress paAddress, final IPersonalAccount pa, final TaxreturnnlentryContainer c) {
        String ecTaxNumber = "";
        if (paAddress != null) {
            if (isMasterDataContainingEcTaxNumber(paAddress)) {
                ecTaxNumber = StringMapper.toString(paAddress.getPostalAddress().getCountry().getECCountryCode() + paAddress.getEcTaxNumber());
            }

            if (isEcTaxNumberOverwrittenInTaxReturnEntry(pa, c)) {
                ecTaxNumber = CountryPersistencyManager.getCountry(c.oideccountry).getECCountryCode() + c.ectaxnumber;
            }
        }

        return ecTaxNumber;
    }

    /**
     * Same precedence as getEcTaxNumber, returning only the number part.
     */
    public static String getEcTaxNumberWithoutCountryCode(final ICustSupAddress paAddress, final IPersonalAccount pa, final TaxreturnnlentryContainer c) {
        String ecTaxNumber = "";
        if (paAddress != null) {
            if (isMasterDataContainingEcTaxNumber(paAddress)) {
                ecTaxNumber = StringMapper.toString(paAddress.getEcTaxNumber());
            }

            if (isEcTaxNumberOverwrittenInTaxReturnEntry(pa, c)) {
                ecTaxNumber = c.ectaxnumber;
            }
        }

        return ecTaxNumber;
    }

    /**
     * Same precedence as getEcTaxNumber, returning only the country code.
     */
    public static String getECCountryCode(final ICustSupAddress paAddress, final IPersonalAccount pa, final TaxreturnnlentryContainer c) {
        String ecCountryCode = "";
        if (paAddress != null) {
            if (isMasterDataContainingEcTaxNumber(paAddress)) {
                ecCountryCode = StringMapper.toString(paAddress.getPostalAddress().getCountry().getECCountryCode());
            }

            if (isEcTaxNumberOverwrittenInTaxReturnEntry(pa, c)) {
                ecCountryCode = StringMapper.toString(CountryPersistencyManager.getCountry(c.oideccountry).getECCountryCode());
            }
        }

        return ecCountryCode;
    }

    /**
     * The override counts only when the entry's contra personal account is pa itself and both the
     * EC country oid and the EC tax number are non-empty.
     */
    private static boolean isEcTaxNumberOverwrittenInTaxReturnEntry(final IPersonalAccount pa, final TaxreturnnlentryContainer c) {
        return StringMapper.equal(pa.getObjectid(), c.oidcontrapersacc)
                && !StringMapper.isNullString(c.oideccountry) && !StringMapper.isNullString(c.ectaxnumber);
    }

    /**
     * Master data counts only when both the country's EC code and the address's EC tax number are
     * non-empty; a partial setting is ignored.
     */
    private static boolean isMasterDataContainingEcTaxNumber(final ICustSupAddress paAddress) {
        return !StringMapper.isNullString(paAddress.getPostalAddress().getCountry().getECCountryCode())
                && !StringMapper.isNullString(paAddress.getEcTaxNumber());
    }

    /**
     * Normally the entry's own account. Act-taxation entries with an open item allocation and a
     * tax reposting use the due tax account from getDueTaxAccountOid instead.
     */
    public static NLAccountCompanySetting getTaxAccount(final TaxreturnnlentryContainer c) {
        String taxAccountOid = c.oidaccount;

        if (isActTaxation(c) && !StringMapper.isNullString(c.oidopenitemalloc)) {
            if (!StringMapper.isNullString(c.oidtaxreposting)) {
                taxAccountOid = getDueTaxAccountOid(c);
            }
        }

        return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(taxAccountOid);
    }

    /**
     * Prefers the stored due tax account oid. Without it, loads the reposting transaction and,
     * from its first nominal entry, takes whichever of the account or contra account differs from
     * the entry's own account, checking the account first. With no entries, or when neither
     * differs, the stored value is returned unchanged.
     */
    private static String getDueTaxAccountOid(final TaxreturnnlentryContainer c) {
        String result = c.oidduetaxaccount;
        if (StringMapper.isNullString(result)) {
            NominalTransactionBase t = NominalTransactionBase.getNominalTransactionBase(c.oidtaxreposting, 0);
            NominalLedgerEntry[] entries = t.getNominalEntries();

            if (entries != null && entries.length > 0) {
                NominalLedgerEntry e = entries[0];
                if (!StringMapper.equal(c.oidaccount, e.getAccount().getObjectid())) {
                    result = e.getAccount().getObjectid();
                } else if (e.getContraNLAccount() != null && !StringMapper.equal(c.oidaccount, e.getContraNLAccount().getObjectid())) {
                    result = e.getContraNLAccount().getObjectid();
                }
            }
        }
        return result;
    }

    /**
     * Act-taxation test on the raw tax account type; 8 is also a split payment type in
     * isSplitPayment, so such entries take both paths.
     */
    public static boolean isActTaxation(final int taxAccountType) {
        return taxAccountType == 3 || taxAccountType == 1 || taxAccountType == 8;
    }

    public static boolean isActTaxation(final TaxreturnnlentryContainer container) {
        return isActTaxation(container.taxaccounttype);
    }

    /**
     * Output side covers types 2 and 3 plus both split payment types, so types 3 and 8 count as
     * output tax and act taxation at once.
     */
    public static boolean isOutputTax(final TaxreturnnlentryContainer container) {
        return container.taxaccounttype == 2 || container.taxaccounttype == 3 || isSplitPayment(container.taxaccounttype);
    }

    public static boolean isSplitPayment(final int taxAccountType) {
        return taxAccountType == 7 || taxAccountType == 8;
    }

    /**
     * Split payment entries always report a zero net amount, before any sign handling.
     * Act-taxation entries with an allocation use the reported net amount and the others the
     * booked one; VATReturnHelper.setSignum then applies the sign from the output side and the
     * debit flag.
     */
    public static BigDecimal getNetAmount(final TaxreturnnlentryContainer container) {
        if (isSplitPayment(container.taxaccounttype)) {
            return BigDecimal.ZERO;
        }

        BigDecimal netAmount;
        if (isActTaxation(container) && !StringMapper.isNullString(container.oidopenitemalloc)) {
            netAmount = container.reportednetamount;
        } else {
            netAmount = container.netamount;
        }
        netAmount = VATReturnHelper.setSignum(netAmount, VATReturnCEHelper.isOutputTax(container), container.debit);
        return netAmount;
    }

    /**
     * Same source choice as getNetAmount, reported tax amount versus baseamount, but split payment
     * entries keep their tax amount.
     */
    public static BigDecimal getTaxAmount(final TaxreturnnlentryContainer c) {
        BigDecimal taxAmount;
        if (isActTaxation(c) && !StringMapper.isNullString(c.oidopenitemalloc)) {
            taxAmount = c.reportedtaxamount;
        } else {
            taxAmount = c.baseamount;
        }
        taxAmount = VATReturnHelper.setSignum(taxAmount, VATReturnCEHelper.isOutputTax(c), c.debit);
        return taxAmount;
    }

    /**
     * Same source choice for the variance: reported variance for allocated act-taxation entries,
     * booked variance otherwise.
     */
    public static BigDecimal getVariance(final TaxreturnnlentryContainer c) {
        BigDecimal variance;
        if (isActTaxation(c) && !StringMapper.isNullString(c.oidopenitemalloc)) {
            variance = c.reportedtaxvarianc;
        } else {
            variance = c.taxvariance;
        }
        variance = VATReturnHelper.setSignum(variance, VATReturnCEHelper.isOutputTax(c), c.debit);
        return variance;
    }

    /**
     * Ermittelt den Bruttobetrag eines Eintrags abhaengig von Eintragstyp,
     * Steuerschluessel und Vorsteuerabzug. Bei manueller Steuer wird null
     * geliefert.
     */
    public static BigDecimal getGrossAmount(final int entryType,
            final ITaxCode taxCode, final BigDecimal netAmount,
            final BigDecimal taxAmount, final boolean isInputTaxDeductible) {
        // Entry type 4 adds net and tax before the tax code is read, so a null tax code is only
        // tolerated for that type.
        if (entryType == 4) {
            return BigDecimalMapper.add(netAmount, taxAmount);
        }

        if (taxCode.getTaxHandlingType() == TaxHandlingType.MANUAL_TAX) {
            return null;
        }

        // Example with net 100 and tax 20: an ordinary code gives 120. For EU acquisition or split
        // payment codes, deductible input tax gives 120 only for entry type 0 and null otherwise,
        // and without deduction just the net 100.
        if (!taxCode.isEuErwerb() && !taxCode.isSplitPayment()) {
            return BigDecimalMapper.add(netAmount, taxAmount);
        }

        if (isInputTaxDeductible) {
            if (entryType == 0) {
                return BigDecimalMapper.add(netAmount, taxAmount);
            } else {
                return null;
            }
        } else {
            return netAmount;
        }
    }

    /**
     * Gives an empty string, not null, when there is no address.
     */
    public static String getVatTaxNumber(final CustSupAddress paAddress) {
        String taxNumber = "";
        if (paAddress != null) {
            taxNumber = paAddress.getVatTaxNumber();
        }

        return taxNumber;
    }

    public static String getPersonalAccountCode(PersonalAccount pa) {
        String paCode;
        if (pa != null) {
            paCode = pa.getCode();
        } else {
            paCode = "";
        }

        return paCode;
    }

    /**
     * Null passes through and the currency decides the rounding otherwise, unlike round(amount),
     * which turns null into zero.
     */
    public static BigDecimal round(BigDecimal amount, ICurrency currency) {
        if (amount == null) {
            return null;
        } else {
            return currency.round(amount);
        }
    }

    /**
     * Loads every report of the company and calendar year with the same consolidation flag. A
     * report with exactly the same period is skipped, so the same period may be saved again.
     * Overlap is found when an end of the new period lies within an existing one, or an end of the
     * existing one within the new one; the second test catches an existing period lying wholly
     * inside the new one.
     */
    public static void checkTaxPeriodOverlap(final AccountingCompany company, final SimplePeriod validPeriod,
            final String calendarYear, boolean isConsolidated) throws BusinessDomainException {
        IVATReturnCE[] vats = VATReturnCEPersistencyManager
                .getReportsForCompanyAndCalendarYear(company.getObjectid(), calendarYear, isConsolidated);
        for (IVATReturnCE vatReturnCE : vats) {
            if (DateHelper
                    .equal(validPeriod.getValidFrom(), vatReturnCE.getValidPeriod().getValidFrom()) && DateHelper.equal(validPeriod
                            .getValidUntil(), vatReturnCE.getValidPeriod().getValidUntil())) {
                continue;
            }

            if (DateHelper.between(validPeriod.getValidFrom(), vatReturnCE.getValidPeriod()
                    .getValidFrom(), vatReturnCE.getValidPeriod().getValidUntil())
                    || DateHelper.between(validPeriod.getValidUntil(), vatReturnCE
                            .getValidPeriod().getValidFrom(), vatReturnCE.getValidPeriod()
                            .getValidUntil())) {
                throw VATReturnCEExceptionMapper
                        .makeOverlapTaxPeriodDomainException();
            } else if (DateHelper.between(vatReturnCE.getValidPeriod().getValidFrom(),
                    validPeriod.getValidFrom(), validPeriod.getValidUntil())
                    || DateHelper.between(vatReturnCE.getValidPeriod().getValidUntil(), validPeriod
                                    .getValidFrom(), validPeriod.getValidUntil())) {
                throw VATReturnCEExceptionMapper
                        .makeOverlapTaxPeriodDomainException();
            }
        }
    }

    /**
     * Builds the year's first day from calendarYear plus "-01-01" and its last day through
     * DateHelper; both ends of the period must fall in that range, and either failing end throws
     * the same exception.
     */
    public static void checkDateIsNotWithinCalendarYear(SimplePeriod validPeriod, String calendarYear) throws BusinessDomainException {
        final Date dateFrom = DateMapper.toDate(calendarYear + "-01-01");
        final Date dateUntil = DateHelper.getLastDayOfYear(dateFrom);

        if (!DateHelper.between(validPeriod.getValidFrom(), dateFrom, dateUntil)) {
            throw VATReturnCEExceptionMapper.makeDateIsNotWithinCalendarYearDomainException();
        }

        if (!DateHelper.between(validPeriod.getValidUntil(), dateFrom, dateUntil)) {
            throw VATReturnCEExceptionMapper.makeDateIsNotWithinCalendarYearDomainException();
        }
    }

    // Rundet kaufmaennisch auf ganze Betraege ohne Kommastellen; null ergibt 0.
    public static BigDecimal round(BigDecimal amount) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        // Example: 2.5 becomes 3, -2.5 becomes -3 and 2.49 becomes 2.
        return amount.setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Acts only for a note exactly equal to "#Testprint", and a null note throws here. It fills
     * the parameters with each allowed position number as its own value, so prefixes "net" and
     * "tax" with the pair 10 and 11 put "net10" as 10 and "tax11" as 11. The same map object is
     * modified and returned.
     */
    public static Map<String, Object> printDummyValues(VATReturnCE vatReturnCE, Map<String, Object> parameters, final String parameterNameNet, final String parameterNameTax) {
        Map<String, Object> result = parameters;

        if (vatReturnCE.getNote().equals("#Testprint")) {
            Date assignmentDate = getDeviatingAssignmentDate(vatReturnCE.getNote());

            // When no date follows a "##" marker in the note, the period start picks the position
            // list.
            if (assignmentDate == null) {
                assignmentDate = vatReturnCE.getPeriodDates().getValidFrom();
            }

            // The allowed position pairs depend on the jurisdiction and the assignment date.
            List<PositionPair> allowedPositions
                    = VATPositionAssignmentList.getPositionAssignmentList(vatReturnCE.getJurisdiction().getJurisdictionType(), assignmentDate);

            for (PositionPair pos : allowedPositions) {
                parameters.put(parameterNameNet.concat(String.valueOf(pos.getFirstValue())), BigDecimal.valueOf(pos.getFirstValue()));
                parameters.put(parameterNameTax.concat(String.valueOf(pos.getSecondValue())), BigDecimal.valueOf(pos.getSecondValue()));
            }
        }

        return result;
    }

    /**
     * Reads the ten characters after the first "##" and parses them with DateMapper.toDateOrNull.
     * Null or empty notes and notes without the marker give null, and fewer than ten characters
     * after the marker make substring throw StringIndexOutOfBoundsException.
     */
    public static Date getDeviatingAssignmentDate(String note) {
        Date result = null;

        if (!StringMapper.isNullString(note)) {
            int pos = note.indexOf("##");
            if (pos > -1) {
                result = DateMapper.toDateOrNull(note.substring(pos + 2, pos + 12));
            }
        }

        return result;
    }

    /**
     * Without input tax deduction the net amount is kept. With it, IT reports zero and UK the
     * negated tax amount, so tax 20 gives -20. BE negates the tax only for an assignment number
     * whose tax position is -1 while the software setting for input tax deduction is on. Every
     * other jurisdiction keeps the net amount.
     */
    public static BigDecimal getNetAmount(BigDecimal netAmount, BigDecimal taxAmount, boolean inputTaxDeduction, JurisdictionType jurisdictionType, ITaxAssignmentNumber taxAssignmentNumber) {
        if (!inputTaxDeduction) {
            return netAmount;
        }

        switch (jurisdictionType) {
            case IT:
                return BigDecimalMapper.ZERO;
            case BE:
                return (taxAssignmentNumber != null) && (taxAssignmentNumber.getUVAPosTax() == -1) && ISoftware.getConsiderInputTaxDeductionForTaxReport()
                        ? taxAmount.negate() : netAmount;
            case UK:
                return taxAmount.negate();
            default:
                return netAmount;
        }
    }

    /**
     * Gross is zeroed only for IT with input tax deduction, matching the IT case of getNetAmount.
     */
    public static BigDecimal getGrossAmount(BigDecimal grossAmount, boolean inputTaxDeduction, JurisdictionType jurisdictionType) {
        return (inputTaxDeduction && JurisdictionType.IT.equals(jurisdictionType)) ? BigDecimalMapper.ZERO : grossAmount;
    }

    /**
     * PL uses the tax confirmation date when it is set; other jurisdictions, and PL without that
     * date, use the tax date.
     */
    public static Date getTaxDate(TaxreturnnlentryContainer container, JurisdictionType jurisdictionType) {
        return jurisdictionType == JurisdictionType.PL && container.taxconfirmdate != null ? container.taxconfirmdate : container.taxdate;
    }
}
