/*
 * Integration tests of the CE VAT return against the database. Rows are inserted directly into
 * tables through VATRows.insert, and returns are created and saved inside inService. Results are
 * read back through the business object, the persistency manager, the helper's SQL criteria run
 * against views, and the DAO beans. The tests cover saving and deleting a return, finding returns
 * and their newest corrections, period, calendar-year and bank-currency checks, the entry and
 * journal filters, position-pair checks on closing, and the payment posted when a return or
 * correction is closed and removed again on reopening. Each test creates its own company, and
 * report lookups are made per company.
 */
package ce.dravodor.accounting.domain.vatreturn;

import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturnform.VATReturnFormPersistencyManager;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;
import ce.dravodor.accounting.vatreturn.VATReturnCEStruct;
import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.accounting.persistency.taxreturnreport.ITaxreturnreportDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class VATReturnCETest {

    /** A new row of table name_T with the given column values; its objectid. */
    static String insert(String name, Object... columnsAndValues) {
        // Callers pass bare table names and the _T suffix is appended here, so a name already
        // ending in _T would get it twice.
        return VATRows.insert(name + "_T", columnsAndValues);
    }

    static AccountingCompany company(String code, String jurisdiction) {
        // The new company is loaded through the persistency manager, so the returned object
        // carries the stored objectid.
        return AccountingCompanyPersistencyManager.getAccountingCompany(
                insert("company", "code", code, "jurisdictiontype", jurisdiction));
    }

    static String account(AccountingCompany company, String code) {
        // Every account is created as an output-tax liability item. The returned oid is that of
        // the company setting row, and this is the value later compared with the oidaccount of
        // posted entries.
        String item = insert("nlitem", "code", code, "accounttype", "LIABILITY", "accountcategory", "OUTPUTTAX");
        return insert("nlitemcosetting", "oidcompany", company.getObjectid(), "oidnlitem", item);
    }

    static SimplePeriod month(int year, int month) {
        // Monthly period of the zero-based month: month(2024, 1) runs from 2024-02-01 to
        // 2024-02-29, as the first test checks. The last two arguments are passed as null.
        return VATReturnCEManager.getValidPeriod(year, month, VATReturnCEReportFrequencyEnum.RFE_MONTHLY, null, null);
    }

    /** A stored monthly return (month zero-based) reporting amount, the correction number given. */
    static VATReturnCE save(AccountingCompany company, int month, String amount, int correction) throws BusinessDomainException {
        VATReturnCE r = new VATReturnCE(company);
        // All setters and makeSaveable run in one inService call. A refusal such as the
        // duplicate-period error leaves this method as a BusinessDomainException.
        inService(() -> {
            r.setCalendarYear(2024);
            r.setYearPeriod(month);
            r.setReportFrequency(VATReturnCEReportFrequencyEnum.RFE_MONTHLY);
            r.setPeriodDates(month(2024, month));
            // A correction number above zero marks the return as a correction; 0 makes it the
            // original return of its period.
            r.setIsCorrection(correction > 0);
            r.setCorrectionNumber(correction);
            // The amount added here is what getReportedAmount returns after the return is loaded.
            r.addTax(new BigDecimal(amount));
            r.makeSaveable();
        });
        // The in-memory object is returned; tests reload it with getVATReturnCE to see the stored
        // state.
        return r;
    }

    static Set<String> oids(IVATReturnCE[] reports) {
        // A sorted set ignores the order in which the lookups return reports, so the results can
        // be compared with Set.of.
        Set<String> result = new TreeSet<>();
        for (IVATReturnCE report : reports) {
            result.add(report.getObjectid());
        }
        return result;
    }

    @Test
    void savesLoadsAndDeletesAReturnAndRefusesASecondOneForItsPeriod() throws BusinessDomainException {
        AccountingCompany company = company("VR1", "BE");
        VATReturnCE saved = save(company, 1, "250.50", 0);

        // Reloading shows the fields were stored, not just held in memory.
        VATReturnCE loaded = VATReturnCE.getVATReturnCE(saved.getObjectid());
        assertEquals(2024, loaded.getCalendarYear());
        assertEquals(1, loaded.getYearPeriod());
        assertEquals(VATReturnCEReportFrequencyEnum.RFE_MONTHLY, loaded.getReportFrequency());
        assertEquals("2024-02-01", DateMapper.toString(loaded.getPeriodDates().getValidFrom()));
        assertEquals("2024-02-29", DateMapper.toString(loaded.getPeriodDates().getValidUntil()));
        // compareTo is used, not equals, because BigDecimal.equals also compares scale, so 250.50
        // and 250.5 would differ.
        assertEquals(0, new BigDecimal("250.50").compareTo(loaded.getReportedAmount()));
        // The tax period is the two-digit year followed by the one-based month: year 2024 with
        // yearPeriod 1 gives 2402.
        assertEquals("2402", loaded.getTaxPeriod());

        // A second monthly return for the same period fails with error number 1, and nothing more
        // is stored.
        BusinessDomainException twice = assertThrows(BusinessDomainException.class, () -> save(company, 1, "1", 0));
        assertEquals(1, twice.getErrorNumber());
        assertEquals(1, VATReturnCE.getVATReturnCEReports(company, false).length);

        // A February tax entry linked to the return through TAXRETREPENTRREL. While the link
        // exists, the new-entry filter must not select it.
        String entry = entry(company, "2024-02-10", false, null, 2, loaded.getObjectid(), null);
        Criterion newEntries = VATReturnCEHelper.getNewEntryFilter(loaded, BaseDateForConsiderationType.TRANSACTIONDATE);
        assertFalse(query("TAXENTRYAMOUNTCE_V", "e_objectid", newEntries).contains(entry));
        // Once the return is destroyed, the same filter selects the entry again.
        inService(loaded::destroy);
        assertEquals(0, VATReturnCE.getVATReturnCEReports(company, false).length);
        assertTrue(query("TAXENTRYAMOUNTCE_V", "e_objectid", newEntries).contains(entry));
        // Joining the transaction reads the tax return status of the entry's transaction, expected
        // to be 0 once the return is gone.
        assertEquals(List.of("0"), query("nlentry_T e JOIN nominaltransact_T t ON t.objectid = e.oidtransaction",
                "t.taxreturnstatus", Restrictions.eq("e.objectid", entry)));
    }

    @Test
    void findsReturnsAndTheirNewestCorrections() throws BusinessDomainException {
        AccountingCompany company = company("VR2", "DE");
        VATReturnCE january = save(company, 0, "100", 0);
        VATReturnCE february = save(company, 1, "200", 0);
        // Correction number 1 for January, stored after February.
        VATReturnCE correction = save(company, 0, "120", 1);

        assertEquals(Set.of(january.getObjectid(), february.getObjectid(), correction.getObjectid()),
                oids(VATReturnCE.getVATReturnCEReports(company, false)));
        assertEquals(oids(VATReturnCE.getVATReturnCEReports(company, false)),
                oids(VATReturnCEPersistencyManager.getReportsForCompanyAndCalendarYear(company.getObjectid(), "2024", false)));
        // For the January period, the latest return is the correction, not the original.
        assertEquals(correction.getObjectid(),
                VATReturnCEPersistencyManager.getLastVATReturnCE(company.getObjectid(), month(2024, 0), false).getObjectid());
        // The previous return of a correction is the one it corrects. An original return such as
        // February has none, so the lookup gives null.
        assertEquals(january.getObjectid(), VATReturnCEPersistencyManager.getPreviousVATReturnOrNull(correction).getObjectid());
        assertNull(VATReturnCEPersistencyManager.getPreviousVATReturnOrNull(february));

        // The newest-corrections list keeps February and the January correction and drops the
        // January original that the correction replaces.
        List<IVATReturnCE> newest = VATReturnCEHelper.getVATAndNewestCorrectionsList(VATReturnCE.getVATReturnCEReports(company, false));
        assertEquals(Set.of(february.getObjectid(), correction.getObjectid()), oids(newest.toArray(new IVATReturnCE[0])));
    }

    @Test
    void checksPeriodsCalendarYearAndBankCurrency() throws BusinessDomainException {
        AccountingCompany company = company("VR3", "DE");
        save(company, 0, "10", 0);
        save(company, 1, "10", 0);
        // Quarterly index 1 ends on 2024-03-31, so this period covers the stored January and
        // February returns.
        SimplePeriod quarter = VATReturnCEManager.getValidPeriod(2024, 1, VATReturnCEReportFrequencyEnum.RFE_QUARTERLY, null, null);
        assertEquals("2024-03-31", DateMapper.toString(quarter.getValidUntil()));

        // A period overlapping stored returns fails with error 4. The exact period of a stored
        // month (January) passes, and so does a free month (March).
        assertEquals(4, assertThrows(BusinessDomainException.class,
                () -> VATReturnCEHelper.checkTaxPeriodOverlap(company, quarter, "2024", false)).getErrorNumber());
        VATReturnCEHelper.checkTaxPeriodOverlap(company, month(2024, 0), "2024", false);
        VATReturnCEHelper.checkTaxPeriodOverlap(company, month(2024, 2), "2024", false);

        // December lies within 2024 and passes; a period running into 2025 fails with error 5.
        VATReturnCEHelper.checkDateIsNotWithinCalendarYear(month(2024, 11), "2024");
        SimplePeriod acrossYears = new SimplePeriod(DateMapper.toDate("2024-12-01"), DateMapper.toDate("2025-01-31"));
        assertEquals(5, assertThrows(BusinessDomainException.class,
                () -> VATReturnCEHelper.checkDateIsNotWithinCalendarYear(acrossYears, "2024")).getErrorNumber());

        String eur = insert("currency", "code", "EUR");
        String usd = insert("currency", "code", "USD");
        // EUR becomes the company's base currency through its finance setup row.
        insert("financesetup", "oidcompany", company.getObjectid(), "oidbasecurrency", eur);
        String eurBank = insert("bankaccount", "oidcurrency", eur);
        String usdBank = insert("bankaccount", "oidcurrency", usd);
        // A bank account in the base currency passes, and so does an empty oid; a USD account
        // fails with error 6.
        VATReturnCEHelper.checkBankAccount(company, eurBank);
        VATReturnCEHelper.checkBankAccount(company, "");
        assertEquals(6, assertThrows(BusinessDomainException.class,
                () -> VATReturnCEHelper.checkBankAccount(company, usdBank)).getErrorNumber());
    }

    /** A tax entry of a transaction of the company dated date, reported by report where given. */
    static String entry(AccountingCompany company, String date, boolean unfinished, String oidTaxRate, int taxAccountType,
            String report, String actReport) {
        // unfinished applies to the whole transaction, not just to this entry.
        String transaction = insert("nominaltransact", "oidcompany", company.getObjectid(), "transactiondate", DateMapper.toDate(date),
                "isunfinished", unfinished);
        // Every entry has net 100 and base 19, and taxAccountType and the tax rate decide which
        // filters pick it. actReport is stored as the entry's own oidvatreturn, separate from the
        // TAXRETREPENTRREL link made for report.
        String entry = insert("nlentry", "oidtransaction", transaction, "entrytype", 1, "oidtaxrate", oidTaxRate,
                "taxaccounttype", taxAccountType, "netamount", 100, "baseamount", 19, "oidvatreturn", actReport);
        if (report != null) {
            insert("TAXRETREPENTRREL", "oidtaxreturnreport", report, "oidnlentry", entry);
        }
        return entry;
    }

    /**
     * Runs SELECT column FROM view WHERE filter and returns the first column of every row as a
     * string. filter.toSql is evaluated while the SQL string is built, before prepare is called,
     * so values already holds the bind parameters it added. An SQLException is rethrown unchecked,
     * so tests need not declare it.
     */
    static List<String> query(String view, String column, Criterion filter) {
        List<Object> values = new ArrayList<>();
        List<String> result = new ArrayList<>();
        try (PreparedStatement s = Database.prepare("SELECT " + column + " FROM " + view + " WHERE " + filter.toSql(values), values);
                ResultSet rs = s.executeQuery()) {
            while (rs.next()) {
                result.add(rs.getString(1));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Test
    void entryAndJournalFiltersSelectTheRowsOfAReturn() throws BusinessDomainException {
        AccountingCompany company = company("VR4", "DE");
        // The 2024 financial year ends on 2024-12-31 but has a year-end date of 2025-01-15.
        insert("financialyear", "oidcompany", company.getObjectid(), "startdate", DateMapper.toDate("2024-01-01"),
                "enddate", DateMapper.toDate("2024-12-31"), "yearenddate", DateMapper.toDate("2025-01-15"));
        VATReturnCE december = save(company, 11, "19", 0);
        // Of these six entries, only the December 5 entry and the 2025-01-10 entry (before the
        // year-end date) are expected as new entries. Excluded are the entry after the year-end
        // date, the November entry, the unfinished entry, and the entry already linked to another
        // report id.
        String inPeriod = entry(company, "2024-12-05", false, null, 2, null, null);
        String closingPeriod = entry(company, "2025-01-10", false, null, 2, null, null);
        entry(company, "2025-01-20", false, null, 2, null, null);
        entry(company, "2024-11-30", false, null, 2, null, null);
        entry(company, "2024-12-06", true, null, 2, null, null);
        entry(company, "2024-12-07", false, null, 2, "other report", null);
        assertEquals(Set.of(inPeriod, closingPeriod), new TreeSet<>(query("TAXENTRYAMOUNTCE_V", "e_objectid",
                VATReturnCEHelper.getNewEntryFilter(december, BaseDateForConsiderationType.TRANSACTIONDATE))));

        // Journal setup: position 81 on the DE form is bound to the 19 rate only, and the return
        // has one regular entry for that position with tax 38.
        String rate = insert("taxrate", "rate", 19);
        String otherRate = insert("taxrate", "rate", 10);
        String form = insert("vatreturnform", "jurisdiction", "DE");
        String position = insert("taxassignmentno", "oidform", form, "uvaposnet", 81, "uvapostax", 81, "isoutputtax", true);
        insert("taxassignrate", "oidtaxassignmentno", position, "oidtaxrate", rate);
        insert("vatreturnentryce", "oidtaxretreport", december.getObjectid(), "oidtaxassignmentno", position, "tax", 38,
                "issingleentry", false);
        // These entries are linked to the return and use the 19 rate. Type 2 joins the journal;
        // type 3 joins only when it also carries the return as oidvatreturn. Type 0 and the entry
        // on the other rate stay out.
        String reported = entry(company, "2024-12-08", false, rate, 2, december.getObjectid(), null);
        String actReported = entry(company, "2024-12-09", false, rate, 3, december.getObjectid(), december.getObjectid());
        entry(company, "2024-12-10", false, rate, 3, december.getObjectid(), null);
        entry(company, "2024-12-11", false, rate, 0, december.getObjectid(), null);
        entry(company, "2024-12-12", false, otherRate, 2, december.getObjectid(), null);

        // A type-1 transaction with tax date 2024-12-20 holds a type-3 entry and a type-2 entry.
        // On the tax-point basis, the act-taxation filter selects only the type-3 entry.
        String cash = insert("nominaltransact", "oidcompany", company.getObjectid(), "transactiontype", 1, "isunfinished", false,
                "taxdate", DateMapper.toDate("2024-12-20"));
        String act = insert("nlentry", "oidtransaction", cash, "oidtaxrate", rate, "taxaccounttype", 3, "oidaccount", account(company, "1"));
        insert("nlentry", "oidtransaction", cash, "oidtaxrate", rate, "taxaccounttype", 2, "oidaccount", account(company, "2"));
        assertEquals(List.of(act), query("ENTRYACCTAX_V", "e_objectid", VATReturnCEHelper.getFilterForActTaxation(december, true,
                VATReturnFormPersistencyManager.getVATReturnForm(form), BaseDateForConsiderationType.TAXPOINT, true, null, null)));

        IVATReturnCEEntry[] entries = VATReturnCE.getVATReturnCE(december.getObjectid()).getEntries();
        assertEquals(1, entries.length);
        // The output tax total of 38 equals the tax of the single entry row.
        assertEquals(0, new BigDecimal("38").compareTo(december.getOutputTaxTotal()));
        Set<String> journal = new TreeSet<>();
        // The entry's journal lines are collected by nlentry oid, for comparison with the expected
        // set.
        for (TaxreturnnlentryContainer c : VATReturnCEPersistencyManager.getJournals(entries[0])) {
            journal.add(c.oidnlentry);
        }
        assertEquals(Set.of(reported, actReported), journal);
    }

    @Test
    void checksThePositionPairsOfTheJurisdictionBeforeClosing() throws BusinessDomainException {
        AccountingCompany company = company("VR5", "AT");
        // Valid position pairs for jurisdiction AT from 2024 on: 22/22 and 29/29.
        for (int[] pair : new int[][] {{22, 22}, {29, 29}}) {
            insert("vatposassign", "jurisdiction", "AT", "validfrom", DateMapper.toDate("2024-01-01"), "posnet", pair[0],
                    "postax", pair[1]);
        }
        VATReturnCE march = save(company, 2, "0", 0);
        // The March return gets one listed pair and the unlisted pair 99/98.
        for (int[] pair : new int[][] {{22, 22}, {99, 98}}) {
            String position = insert("taxassignmentno", "uvaposnet", pair[0], "uvapostax", pair[1]);
            insert("vatreturnentryce", "oidtaxretreport", march.getObjectid(), "oidtaxassignmentno", position, "issingleentry", false);
        }
        // Closing fails with error 2, the message ends with the offending pair 99/98, and the
        // return stays open.
        BusinessDomainException wrong = assertThrows(BusinessDomainException.class,
                () -> inService(() -> VATReturnCE.getVATReturnCE(march.getObjectid()).close()));
        assertEquals(2, wrong.getErrorNumber());
        assertTrue(wrong.getMessage().endsWith("99/98"), wrong.getMessage());
        assertFalse(VATReturnCE.getVATReturnCE(march.getObjectid()).getIsClosed());
    }

    /**
     * Entries of the payment transaction stored on the report row, or an empty list when the
     * report has no payment.
     */
    static List<NlentryContainer> payment(VATReturnCE vatReturn) {
        String oidPayment = UtilitiesManager.getBean("taxreturnreportDao",
                ITaxreturnreportDao.class).getRowByObjectID(vatReturn.getObjectid()).oidpayment;
        return oidPayment == null ? List.of() : Arrays.asList(UtilitiesManager.getBean("nlentryDao",
                INlentryDao.class).getRows(null, Restrictions.eq("oidtransaction", oidPayment)));
    }

    /** Date and financial year of the payment posted for the return. */
    static String dateAndYear(VATReturnCE vatReturn) {
        // Relies on at least one payment entry: get(0) throws when nothing was posted.
        NominaltransactContainer t = UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class)
                .getRowByObjectID(payment(vatReturn).get(0).oidtransaction);
        return DateMapper.toString(t.transactiondate) + " " + t.oidfinancialyear;
    }

    @Test
    void closingPostsThePaymentACorrectionOnlyTheDifferenceAndReopeningTakesItBack() throws BusinessDomainException {
        AccountingCompany company = company("VR6", "DE");
        String vatAccount = account(company, "3800");
        String bankAccount = account(company, "1200");
        // Options with automatic posting, a VAT account and a payment account. Closing then posts
        // a payment between the two accounts.
        insert("vatreturnoptions", "oidcompany", company.getObjectid(), "oidvataccount", vatAccount, "oidpaymentaccount",
                bankAccount, "automaticposting", true);
        String fy24 = insert("financialyear", "oidcompany", company.getObjectid(), "startdate", DateMapper.toDate("2024-01-01"),
                "enddate", DateMapper.toDate("2024-12-31"));
        // fy25 gets no dates; it serves only as the financial year chosen for the correction's
        // payment.
        String fy25 = insert("financialyear", "oidcompany", company.getObjectid());
        VATReturnCE april = save(company, 3, "1000", 0);
        inService(() -> VATReturnCE.getVATReturnCE(april.getObjectid()).close());
        // With nothing overridden, the payment is dated the last day of April, 2024-04-30, in
        // fy24.
        assertEquals("2024-04-30 " + fy24, dateAndYear(april));
        assertTrue(VATReturnCE.getVATReturnCE(april.getObjectid()).getIsClosed());
        List<NlentryContainer> posted = payment(april);
        assertEquals(2, posted.size());
        // There are two entries of 1000 each: the debit on the VAT account and the other on the
        // bank account.
        for (NlentryContainer e : posted) {
            assertEquals(0, new BigDecimal("1000").compareTo(e.baseamount));
            assertEquals(e.debit ? vatAccount : bankAccount, e.oidaccount);
        }
        // Closing an already closed return fails with error 2, the same number as the
        // position-pair failure.
        assertEquals(2, assertThrows(BusinessDomainException.class,
                () -> inService(() -> VATReturnCE.getVATReturnCE(april.getObjectid()).close())).getErrorNumber());

        // A correction to 1200 pays only the difference, 1200 - 1000 = 200. The payment takes the
        // date and financial year set through the struct, and toIdl returns them again.
        VATReturnCE correction = save(company, 3, "1200", 1);
        inService(() -> {
            VATReturnCE bo = VATReturnCE.getVATReturnCE(correction.getObjectid());
            VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, false);
            struct.transactionDate = "2024-05-10";
            struct.oidFinancialYear = fy25;
            VATReturnCEMapper.fillVATReturnCE(bo, struct);
            bo.close();
        });
        assertEquals(0, new BigDecimal("200").compareTo(payment(correction).get(0).baseamount));
        assertEquals("2024-05-10 " + fy25, dateAndYear(correction));
        VATReturnCEStruct reloaded = VATReturnCEMapper.toIdl(VATReturnCE.getVATReturnCE(correction.getObjectid()), false);
        assertEquals("2024-05-10 " + fy25, reloaded.transactionDate + " " + reloaded.oidFinancialYear);

        // A further correction to 900 is below the 1200 already reported, and no payment is
        // posted.
        VATReturnCE lower = save(company, 3, "900", 2);
        inService(() -> VATReturnCE.getVATReturnCE(lower.getObjectid()).close());
        assertTrue(payment(lower).isEmpty());

        // Reopening the original clears its payment and deletes the entries of the posted
        // transaction; reopening a return that is already open fails with error 3.
        inService(() -> VATReturnCE.getVATReturnCE(april.getObjectid()).reopen());
        assertFalse(VATReturnCE.getVATReturnCE(april.getObjectid()).getIsClosed());
        assertTrue(payment(april).isEmpty());
        assertEquals(0, UtilitiesManager.getBean("nlentryDao", INlentryDao.class)
                .getRowCount(Restrictions.eq("oidtransaction", posted.get(0).oidtransaction)));
        assertEquals(3, assertThrows(BusinessDomainException.class,
                () -> inService(() -> VATReturnCE.getVATReturnCE(april.getObjectid()).reopen())).getErrorNumber());
    }
}
