/*
 * Maps VAT return objects to and from tax return report rows through DAOs looked up once as static
 * beans, and runs queries over those rows. load fills an object from its attached container or
 * from a row fetched by object id. save copies the object into a fresh container, inserts or
 * updates it, and writes the stored metadata back. The query methods combine helper filters to
 * find the latest or previous correction of a period, count reports, and fetch journal entries.
 * usedByVATReturn and appendErrorText build a text listing the reports whose entries use a tax
 * rate under a given tax assignment number.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnCEServantImpl;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.vatreturn.VATReturnPersistencyManager;
import com.dravodor.accounting.persistency.taxreturnnlentry.ITaxreturnnlentryDao;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.accounting.persistency.taxreturnreport.ITaxreturnreportDao;
import com.dravodor.accounting.persistency.taxreturnreport.TaxreturnreportContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

public class VATReturnCEPersistencyManager {

    /**
     * Resolved once when the class loads and shared by every static method; the class keeps no
     * other state.
     */
    private static final ITaxreturnreportDao daoTaxReturnReport =
            (ITaxreturnreportDao) UtilitiesManager.getBean("taxreturnreportDao", ITaxreturnreportDao.class);
    private static final ITaxreturnnlentryDao daoTaxReturnNlEntry =
            (ITaxreturnnlentryDao) UtilitiesManager.getBean("taxreturnnlentryDao", ITaxreturnnlentryDao.class);
    private static final ICompanyDao daoCompany =
            (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);

    /**
     * Uses the container already attached to the object when there is one, which avoids a database
     * read, and otherwise fetches the row by object id. A missing row raises a data-not-found
     * exception rather than leaving the object unfilled; DAO failures are wrapped as application
     * exceptions.
     */
    public static void load(VATReturnCE bo) {

        TaxreturnreportContainer container = (TaxreturnreportContainer) bo.getPersistencyContainer();
        if (container == null) {
            try {
                container = daoTaxReturnReport.getRowByObjectID(bo.getObjectid());
            } catch (Exception e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
        if (container != null) {
            fillVATReturnCE(bo, container);
        } else {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
        }
    }

    /**
     * Always starts from a freshly initialized container, so every stored field comes from
     * fillContainer and nothing carries over from a previously loaded row. isNew selects insert or
     * update, both under the current session's user code.
     */
    public static void save(VATReturnCE bo) {

        TaxreturnreportContainer container = daoTaxReturnReport.getInitializedInstance();

        // fill
        fillContainer(container, bo);

        try {
            // update or insert
            if (bo.isNew()) {
                container =
                        daoTaxReturnReport.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            } else {
                container =
                        daoTaxReturnReport.update(SessionContext.getInstance().getSession().getUserCode(), container);
            }
            // reinitialize meta data
            bo.setLastuser(container.getLastUserid());
            bo.setObjectid(container.getObjectid());
            bo.setTimestamp(container.getObjectTS());
            bo.setVersion(container.getVersion());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Looks only at non-annual reports of the company, period and consolidation flag, and keeps
     * the one with the highest correction number. Because of >=, on a tie the later report in
     * array order wins. Example: corrections 0, 2, 1 give max 0, then 2, then 2 stays, so the
     * second report is returned. Returns null for no reports, and a report with a negative
     * correction number is never picked.
     */
    public static IVATReturnCE getLastVATReturnCE(String oidCompany, SimplePeriod period,
            boolean isConsolidated) {

        IVATReturnCE result = null;

        Criterion filter =
                Restrictions.conjunction(VATReturnCEHelper.getCompanyFilter(oidCompany),
                        VATReturnCEHelper.getDateForPeriodFilter(period),
                        VATReturnCEHelper.getConsolidatedFilter(isConsolidated), VATReturnCEHelper.getAnnualFilter(false));

        IVATReturnCE[] reports = VATReturnCE.getVATReturnCEReports(filter);

        int maxCorrectionNumber = 0;
        for (IVATReturnCE report : reports) {

            if (report.getCorrectionNumber() >= maxCorrectionNumber) {
                maxCorrectionNumber = report.getCorrectionNumber();
                result = report;
            }

        }
        return result;
    }

    /**
     * Searches the same non-annual period, company and consolidation reports for the one whose
     * correction number is exactly one below this return's. Example: correction 3 looks for 2; if
     * 2 is absent it returns null even when 1 exists. The first match in array order is returned.
     */
    public static IVATReturnCE getPreviousVATReturnOrNull(VATReturnCE vatReturn) {

        Criterion filter =
                Restrictions.conjunction(VATReturnCEHelper.getCompanyFilter(vatReturn.getAccountingCompany().getObjectid()),
                        VATReturnCEHelper.getDateForPeriodFilter(vatReturn.getPeriodDates()),
                        VATReturnCEHelper.getConsolidatedFilter(vatReturn.getIsConsolidated()), VATReturnCEHelper.getAnnualFilter(false));

        IVATReturnCE result = null;
        /* We get all reports of the same period */
        IVATReturnCE[] reports = VATReturnCE.getVATReturnCEReports(filter);

        // with at most one report there is no previous report:
        if (reports == null || reports.length <= 1) {
            return result;
        }

        // For a first return with correction number 0 the target is -1.
        int correctionNo = vatReturn.getCorrectionNumber() - 1;
        for (IVATReturnCE report : reports) {

            if (report.getCorrectionNumber() == correctionNo) {
                result = report;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the number of report rows for the period, company, consolidation flag and annual
     * flag; a nonzero count means reports already exist for that combination.
     */
    public static long checkTaxPeriod(SimplePeriod period, String oidCompany,
            boolean isConsolidated, boolean isAnnual) {

        try {

            return daoTaxReturnReport.getRowCount(Restrictions.conjunction(VATReturnCEHelper.getDateForPeriodFilter(period),
                    VATReturnCEHelper.getCompanyFilter(oidCompany), VATReturnCEHelper.getConsolidatedFilter(isConsolidated),
                    VATReturnCEHelper.getAnnualFilter(isAnnual)));


        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

    }

    // ////////////////////////////////////////////
    // Private Methods
    // ////////////////////////////////////////////

    private static void fillVATReturnCE(VATReturnCE bo, TaxreturnreportContainer container) {

        // The shared return fields are filled first, then the fields specific to this type.
        VATReturnPersistencyManager.fillVATReturn(bo, container);

        AdditionalVATReturnDataIT additionalDataIT = null;
        // The columns reportedamount4, 6, 7, 8 and repaymentnote hold Italian additional data or
        // Polish data depending on the company's jurisdiction; for any other jurisdiction both
        // stay null and setData receives null for them. reportedamount1 is read only for PL.
        if (bo.getAccountingCompany().getJurisdictionType() == (JurisdictionType.IT)) {
            additionalDataIT = new AdditionalVATReturnDataIT(container.reportedamount4, container.reportedamount6, container.reportedamount7,
                    container.repaymentnote, container.reportedamount8);
        }

        IAdditionalVATReturnDataPL additionalDataPL = null;
        if (bo.getAccountingCompany().getJurisdictionType() == (JurisdictionType.PL)) {
            additionalDataPL = new AdditionalVATReturnDataPL();
            additionalDataPL.setData(container.reportedamount1, container.reportedamount4, container.reportedamount6, container.reportedamount7,
                    container.reportedamount8, container.repaymentnote);
        }


        bo.setData(container.calendaryear, container.yearperiod, VATReturnCEReportFrequencyMapper.toVATReturnCEReportFrequency(container.reportfrequency),
                container.iscorection, container.reportedamount5, container.ischarging, container.isavoidance, container.cooperator, container.variance3, container.variance4, container.repaymentnote,
                container.sendinvoicecopies, additionalDataIT, container.consolidatedreport,
                container.isannual, container.datefrom, container.dateto, container.isadditionalinfo, additionalDataPL);

        // The correction number is not part of setData and is set on its own afterwards.
        bo.setCorrectionNumber(container.correctionnumber);

    }

    private static void fillContainer(TaxreturnreportContainer container, VATReturnCE bo) {

        // Common container fields first; the assignments below cover the fields of this type.
        VATReturnPersistencyManager.fillContainer(container, bo);

        container.ischarging = bo.getIsCharging();
        container.isavoidance = bo.getIsAvoidance();
        container.cooperator = bo.getCooperator();
        container.dateto = bo.getPeriodDates().getValidUntil();
        container.datefrom = bo.getPeriodDates().getValidFrom();
        container.iscorection = bo.getIsCorrection();
        container.reportedamount5 = bo.getReportedAmount();
        container.reportfrequency = VATReturnCEReportFrequencyMapper.toInt(bo.getReportFrequency());
        container.variance3 = bo.getOutputTaxVariances();
        container.variance4 = bo.getInputTaxVariances();
        container.calendaryear = bo.getCalendarYear();
        container.yearperiod = bo.getYearPeriod();
        container.repaymentnote = bo.getRepaymentNote();
        container.sendinvoicecopies = bo.getSendInvoiceCopies();
        container.correctionnumber = bo.getCorrectionNumber();
        container.isadditionalinfo = bo.getIsAdditionalInfo();

        // Clears the jurisdiction columns, so a return with neither IT nor PL data stores null in
        // them.
        container.reportedamount1 = null;
        container.reportedamount4 = null;
        container.reportedamount6 = null;
        container.reportedamount7 = null;
        container.reportedamount8 = null;


        // The IT note overwrites the repayment note already copied above.
        if (bo.getAdditionalVATReturnDataIT() != null) {
            container.reportedamount4 = bo.getAdditionalVATReturnDataIT().getCreditoPeriodoPrecedente();
            container.reportedamount6 = bo.getAdditionalVATReturnDataIT().getAccontoAnnuale();
            container.reportedamount7 = bo.getAdditionalVATReturnDataIT().getUlterioreDebCred();
            container.reportedamount8 = bo.getAdditionalVATReturnDataIT().getRimborsoRichiesto();
            container.repaymentnote = bo.getAdditionalVATReturnDataIT().getUlterioreDebCredNote();

        }

        // If PL data is also present it overwrites the IT values, since both use the same columns
        // and the note.
        if (bo.getAdditionalVATReturnDataPL() != null) {
            container.reportedamount1 = bo.getAdditionalVATReturnDataPL().getP39();
            container.reportedamount4 = bo.getAdditionalVATReturnDataPL().getP49();
            container.reportedamount6 = bo.getAdditionalVATReturnDataPL().getP50();
            container.reportedamount7 = bo.getAdditionalVATReturnDataPL().getP52();
            container.reportedamount8 = bo.getAdditionalVATReturnDataPL().getP54();
            container.repaymentnote = bo.getAdditionalVATReturnDataPL().getNote();

        } else {
            {
                // Without PL data the additional-info flag set above is replaced by whether the
                // repayment note is non-null by StringMapper's test; with PL data the object's own
                // flag is kept.
                container.isadditionalinfo = !StringMapper.isNullString(container.repaymentnote);
            }
        }
        container.consolidatedreport = bo.getIsConsolidated();
        container.isannual = bo.getIsAnnual();

    }

    public static String usedByVATReturn(TaxAssignmentNumber assignment, TaxRate taxRate) {
        // Selects entry rows with this tax rate whose report id is among the report ids having a
        // row in vatreturnentryce_t with this assignment number.
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidtaxrate", taxRate.getObjectid()),
                Subqueries.in("OIDTAXRETURNREPORT",
                new SubSelect("select OIDTAXRETREPORT from vatreturnentryce_t",Restrictions.eq("OIDTAXASSIGNMENTNO", assignment.getObjectid()))));
        // Ordering by company and then report puts rows of the same report next to each other, so
        // comparing with the previous report id appends each report once. Example: rows for
        // reports R1, R1, R2 give two appends.
        Order[] order = { Order.asc("OIDCOMPANY"), Order.asc("OIDTAXRETURNREPORT") };
        try {
            TaxreturnnlentryContainer[] containers = daoTaxReturnNlEntry.getRows(order, filter);
            String oidVatreturnOld = "";
            StringBuilder result = new StringBuilder(256);
            for (TaxreturnnlentryContainer taxreturnnlentryContainer : containers) {
                String oidVatreturn = taxreturnnlentryContainer.oidtaxreturnreport;
                String oidCompany = taxreturnnlentryContainer.oidcompany;
                if (!oidVatreturn.equals(oidVatreturnOld)) {
                    result = appendErrorText(result, oidVatreturn, oidCompany);
                    oidVatreturnOld = oidVatreturn;
                }
            }
            // With no matching rows the text is empty.
            return result.toString();
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Looks up the report and company by id and appends "Company: code / Period: from - to"
     * followed by " | ". The company part is left out when the company is not found, and only the
     * separator is appended when the report is not found. Appends to and returns the same builder.
     */
    public static StringBuilder appendErrorText(StringBuilder errorText, String oidVatreturn, String oidCompany) {
        TaxreturnreportContainer[] taxReturnReportContainers =
                daoTaxReturnReport.getRows(null, Restrictions.eq("objectid", oidVatreturn));
        if (taxReturnReportContainers != null && taxReturnReportContainers.length != 0) {
            CompanyContainer[] companyContainers =
                    daoCompany.getRows(null, Restrictions.eq("objectid", oidCompany));
            if (companyContainers != null && companyContainers.length != 0) {
                errorText.append("Company: ").append(companyContainers[0].code);
            }
            errorText.append(" / Period: ").append(
                    DateMapper.toString(taxReturnReportContainers[0].datefrom));
            errorText.append(" - ").append(
                    DateMapper.toString(taxReturnReportContainers[0].dateto));
        }
        errorText.append(" | ");
        return errorText;
    }

    /**
     * Annual returns use the annual journal filter from the servant, all others the period filter;
     * rows come back without any ordering.
     */
    public static TaxreturnnlentryContainer[] getJournals(IVATReturnCEEntry entry) {


        Criterion where;
        if (entry.getVATReturnCE().getIsAnnual()) {
            where = VATReturnCEServantImpl.getJournalAnnualEntryFilter(entry);
        } else {
            where = VATReturnCEServantImpl.getJournalEntryFilter(entry);
        }

        TaxreturnnlentryContainer[] journals = null;
        try {
            journals = daoTaxReturnNlEntry.getRows(null, where);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        return journals;
    }

    /**
     * True when at least one report row has this object id, false when the count is zero.
     */
    public static boolean isOidVATReturn(String oidVatReturn) {

        boolean result = true;
        try {
            long count = daoTaxReturnReport.getRowCount(Restrictions.eq("objectid", oidVatReturn));
            if (count == 0) {
                result = false;
            }
        } catch (Exception ex) {
            throw ExceptionMapper.makeApplicationException(ex);
        }

        return result;
    }

    /**
     * Filter construction is left to the helper, given the company, calendar year, consolidation
     * flag and false as the last argument.
     */
    public static IVATReturnCE[] getReportsForCompanyAndCalendarYear(String oidCompany, String calendarYear,
            boolean isConsolidated) {

        Criterion filter = VATReturnCEHelper.getBaseFilter(oidCompany, calendarYear, isConsolidated, false);
        return VATReturnCE.getVATReturnCEReports(filter);
    }
}
