/*
 * Tests PersonalAccountReportPresetPersistencyManager, which saves report presets with their
 * further companies in pareportprecomp. It lists them per company, account type and form type,
 * looks them up by name or object id, and loads, updates and deletes them. Rows the presets refer
 * to are created with the generic insert helper. data() fills every enum choice the save reads,
 * store() saves a new preset and reload() loads a fresh instance by object id, so each test checks
 * what came back from the database. Several choices share or code their columns, and the tests
 * show which values survive that round trip.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import static com.dravodor.accounting.domain.personalaccountreport.PersonalAccountReportPresetPersistencyManager.*;
import static com.dravodor.accounting.domain.openitem.OpenItemDataSelectorTest.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialPeriodPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;
import com.dravodor.accounting.personalaccountreport.*;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.framework.basictypes.*;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.domain.filter.IExtendedFilterPersistencyManager;
import com.dravodor.serverbase.domain.sort.SortPersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

public class PersonalAccountReportPresetPersistencyManagerTest {

    /**
     * Counts the rows of a table that belong to a preset; the table name gets the _T suffix and is
     * joined into the SQL, while the preset id is bound as a parameter. COUNT(*) always yields one
     * row, so the result of next() is not checked.
     */
    static int count(String table, String oidPreset) throws SQLException {
        try (PreparedStatement statement = Database.prepare("SELECT COUNT(*) FROM " + table + "_T WHERE oidpreset = ?", List.of(oidPreset));
                ResultSet rs = statement.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    static AccountingCompany company(String code) {
        // Builds the company row with the shared insert helper instead of a DAO.
        return AccountingCompanyPersistencyManager.getAccountingCompany(insert("company", "code", code));
    }

    /** A customer preset with every choice that fillContainer reads without a check. */
    public static PersonalAccountReportPresetData data(AccountingCompany company, PersonalAccountReportTypeEnum type, String name) {
        PersonalAccountReportPresetData d = new PersonalAccountReportPresetData();
        d.setCompany(company);
        d.setReportType(type);
        d.setName(name);
        // Every preset here is a customer preset, so a listing for suppliers returns none.
        d.setAccountType(PersonalAccountTypeEnum.PATE_CUSTOMER);
        d.setShowSubReportStatistic(ShowSubReportStatisticEnum.NONE);
        d.setTimeFilter(PAAgingReportTimeFilterEnum.PAARTF_ALL);
        d.setNameMode(PersonalAccountReportNameModeEnum.PARNME_SHORT);
        d.setAgingMode(PAAgingReportAgingModeEnum.PAARAM_DUE_DATE);
        d.setPeriodDistribution(PeriodDistributionEnum.NONE);
        d.setPrintAging(AgingPresentationEnum.APE_COLUMNS);
        d.setPrintAnswerSequence(AnswerPrintSequenceEnum.APSE_WITH_STATEMENT);
        d.setDownPaymentFilter(DownPaymentFilterEnum.DPFE_WITH);
        d.setDownPaymentFilterType(DownPaymentFilterTypeEnum.DPFTE_INVOICE);
        d.setWithBalancedOI(BalancedOpenItemsEnum.BOIE_ALL);
        d.setPrintBalanceAndOIs(PrintBalanceEnum.PBE_YES_WITHOI);
        d.setPrintAccBalance(PrintAccBalanceEnum.PABE_NO);
        d.setPrintDeliveryStop(PrintDeliveryStopEnum.PDSE_NO);
        d.setPrintCessionNote(PrintCessionNoteEnum.PCNE_NO);
        d.setZeroBalanceAccounts(ZeroBalanceEnum.ZBE_ALL);
        d.setOnlyWhenDebCredBalance(OnlyWhenDebCredBalanceEnum.OWDCBE_ALL);
        d.setBalanceReportVariance(VarianceEnum.VE_NONE);
        d.setPaperFormatEnum(PaperFormatEnum.PFE_PORTRAIT);
        d.setDefaultSendType(RemittanceTypeEnum.RTE_LETTER);
        d.setPrintAccountingClerk(PrintAccountingClerkEnum.PACE_NONE);
        d.setPrintOverdueDaysType(PrintOverdueDaysTypeEnum.PODTE_DUE_DATE);
        d.setInstalmentOpenItemFilter(InstalmentOpenItemFilterEnum.IOIFE_ALL);
        d.setDRDSelectionPeriod(DRDSelectionPeriodEnum.DRDSPE_MONTH);
        d.setOIHistoryType(OIHistoryTypeEnum.OIHTE_INVOICES);
        return d;
    }

    public static PersonalAccountReportPreset store(PersonalAccountReportPresetData data) {
        // A new preset is inserted by save; saving a loaded one updates it instead and checks its
        // version.
        PersonalAccountReportPreset preset = new PersonalAccountReportPreset();
        preset.setData(data);
        save(preset);
        return preset;
    }

    public static PersonalAccountReportPreset reload(PersonalAccountReportPreset preset) {
        // A fresh instance filled by load, unlike getPersonalAccountReportPreset(oid), which hands
        // back the same instance on each call.
        PersonalAccountReportPreset loaded = new PersonalAccountReportPreset(true);
        loaded.setObjectid(preset.getObjectid());
        load(loaded);
        return loaded;
    }

    static List<String> names(PersonalAccountReportPreset[] presets) {
        return Arrays.stream(presets).map(PersonalAccountReportPreset::getName).toList();
    }

    @Test
    void savesListsFindsLoadsAndDeletesPresets() throws SQLException {
        AccountingCompany company = company("RP-1");
        AccountingCompany further = company("RP-1B");
        String currency = insert("currency", "code", "USD", "decimals", 2);
        String country = insert("country", "code", "FR");
        String filter = insert("extendedfilter");
        // Two filter elements, a country code and a credit insurance value; both come back with
        // the loaded filter.
        insert("extendedfilterelem", "oidextendedfilter", filter, "attributecode", PersonalAccountReportFilterMapper.getFIELD_COUNTRYCODE(), "stringvalue", country);
        insert("extendedfilterelem", "oidextendedfilter", filter, "attributecode", PersonalAccountReportFilterMapper.getFIELD_CREDITINSURANCE(), "stringvalue", "HERMES//4711");

        PersonalAccountReportPresetData d = data(company, PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, "RP Aging");
        d.setCurrency(CurrencyPersistencyManager.getCurrency(currency));
        String year = insert("financialyear", "oidcompany", company.getObjectid(), "code", "2026");
        String period = insert("financialperiod");
        String sort = insert("sort");
        d.setFinancialYear(FinancialYearPersistencyManager.getFinancialYear(year));
        d.setFinancialPeriod(FinancialPeriodPersistencyManager.getFinancialPeriod(period));
        d.setSortOpenItem(SortPersistencyManager.getSort(sort));
        d.setNominalAccountFrom(NominalLedgerItemPersistencyManager.getNominalLedgerAccount(
                insert("nlitem", "code", "1400", "accounttype", "ASSET", "accountcategory", "EARNEDPREPAYMENT", "controlaccount", "T")));
        d.setExtendedFilter(UtilitiesManager.getBean("extendedFilterPersistencyManager", IExtendedFilterPersistencyManager.class).getExtendedFilter(filter));
        // One further company, stored as one row of pareportprecomp.
        d.setFurtherCompanies(new AccountingCompany[] {further});
        d.setTimeFilter(PAAgingReportTimeFilterEnum.PAARTF_OVERDUE);
        d.setDays1(30);
        // Only the lower amount is set; the upper bound reads back as 999999999999.
        d.setAmountFrom(new BigDecimal("10.50"));
        d.setWithCession(YesNoEnum.YNE_YES);
        d.setPaymentType(PaymentTypeEnum.PTE_BACS);
        d.setDocumentCategory(DocumentCategoryType.SALESCREDITNOTES);
        d.setDueDateTo(DateMapper.toDate("2026-12-31"));
        d.setPrintAssociation(PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS);
        PersonalAccountReportPreset aging = store(d);
        store(data(company, PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_COMPARISION, "RP Balance"));
        assertEquals(1, count("pareportprecomp", aging.getObjectid()));

        // Listing by company and customer type gives both presets in the order RP Aging, RP
        // Balance; adding the aging form type keeps only the aging preset.
        assertEquals(List.of("RP Aging", "RP Balance"), names(getPersonalAccountReportPresets(company, PersonalAccountTypeEnum.PATE_CUSTOMER)));
        assertEquals(List.of("RP Aging"), names(getPersonalAccountReportPresets(
                company, PersonalAccountTypeEnum.PATE_CUSTOMER, PersonalAccountReportFormTypeEnum.PARFT_AGING)));
        assertEquals(0, getPersonalAccountReportPresets(company, PersonalAccountTypeEnum.PATE_SUPPLIER).length);
        // The lookup by name finds the aging preset but returns null for the balance preset,
        // although that one is listed above.
        assertEquals(aging.getObjectid(), getPersonalAccountReportPreset(company, "RP Aging").getObjectid());
        assertNull(getPersonalAccountReportPreset(company, "RP Balance"));

        // The preset loaded by object id is kept and returned as the same instance on the next
        // call.
        PersonalAccountReportPreset shell = getPersonalAccountReportPreset(aging.getObjectid());
        assertSame(shell, getPersonalAccountReportPreset(aging.getObjectid()));
        assertEquals("RP Aging", shell.getName());
        assertEquals(company.getObjectid(), shell.getAccountingCompany().getObjectid());
        assertEquals(currency, shell.getCurrency().getObjectid());
        assertEquals(year, shell.getFinancialYear().getObjectid());
        assertEquals(period, shell.getFinancialPeriod().getObjectid());
        assertEquals(sort, shell.getSortOpenItem().getObjectid());
        assertEquals("1400", shell.getNominalAccountFrom().getCode());
        assertEquals(PAAgingReportTimeFilterEnum.PAARTF_OVERDUE, shell.getTimeFilter());
        assertEquals(30, shell.getDays1());
        assertEquals(0, new BigDecimal("10.50").compareTo(shell.getAmountFrom()));
        assertEquals(0, new BigDecimal("999999999999").compareTo(shell.getAmountTo()));
        assertEquals(YesNoEnum.YNE_YES, shell.getWithCession());
        assertEquals(PaymentTypeEnum.PTE_BACS, shell.getPaymentType());
        assertEquals(DocumentCategoryType.SALESCREDITNOTES, shell.getDocumentCategory());
        assertEquals("2026-12-31", DateMapper.toString(shell.getDueDateTo()));
        assertEquals(PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS, shell.getPrintAssociation());
        assertEquals(2, shell.getExtendedFilter().getExtendedFilterElements().length);

        // Deleting removes the aging preset from the listings; the balance preset stays.
        delete(aging);
        assertEquals(List.of("RP Balance"), names(getPersonalAccountReportPresets(company, PersonalAccountTypeEnum.PATE_CUSTOMER)));
    }

    @Test
    void eachTimeFilterComesBackFromItsThreeFlags() {
        AccountingCompany company = company("RP-2");
        // The time filter is stored as three flags; the loop saves each value and expects the same
        // value back.
        for (PAAgingReportTimeFilterEnum filter : PAAgingReportTimeFilterEnum.values()) {
            PersonalAccountReportPresetData d = data(company, PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, filter.name());
            d.setTimeFilter(filter);
            // all three flags false reads as "older than" only with a number of days
            d.setDaysOlderThan(filter == PAAgingReportTimeFilterEnum.PAARTF_OLDERTHAN ? 60 : 0);
            // reload reads the flags back, so a wrong mapping shows up here as a different enum
            // value.
            assertEquals(filter, reload(store(d)).getTimeFilter());
        }
    }

    @Test
    void sharedColumnsAreReadAfterTheReportType() {
        AccountingCompany company = company("RP-3");
        PersonalAccountReportPresetData d = data(company, PersonalAccountReportTypeEnum.PART_AGING_STATEMENT, "Statement");
        // For a statement the balance choice is read back as set, and the account balance choice
        // keeps the PABE_NO from data().
        d.setPrintBalanceAndOIs(PrintBalanceEnum.PBE_NO);
        d.setTaxDateFrom(DateMapper.toDate("2026-02-01"));
        d.setPeriodFrom(DateMapper.toDate("2026-01-01"));
        PersonalAccountReportPreset statement = reload(store(d));
        assertEquals(PrintBalanceEnum.PBE_NO, statement.getPrintBalanceAndOIs());
        assertEquals(PrintAccBalanceEnum.PABE_NO, statement.getPrintAccBalance());
        // The statement keeps its tax date apart from the period start.
        assertEquals("2026-02-01", DateMapper.toString(statement.getTaxDateFrom()));

        d = data(company, PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_COMPARISION, "Comparison");
        d.setPrintAccBalance(PrintAccBalanceEnum.PABE_YES);
        d.setTaxDateFrom(DateMapper.toDate("2026-02-01"));
        d.setPeriodFrom(DateMapper.toDate("2026-01-01"));
        d.setDocumentDateFrom(DateMapper.toDate("2026-03-01"));
        d.setPeriodFromComp(DateMapper.toDate("2025-01-01"));
        // For the balance comparison the account balance choice comes back as set and the balance
        // choice as the PBE_YES_WITHOI from data(). The tax date reads back as the period start
        // 2026-01-01, not the 2026-02-01 that was set, so the report type decides how the stored
        // values are read.
        PersonalAccountReportPreset comparison = reload(store(d));
        assertEquals(PrintAccBalanceEnum.PABE_YES, comparison.getPrintAccBalance());
        assertEquals(PrintBalanceEnum.PBE_YES_WITHOI, comparison.getPrintBalanceAndOIs());
        assertEquals("2026-01-01", DateMapper.toString(comparison.getPeriodFrom()));
        assertEquals("2026-01-01", DateMapper.toString(comparison.getTaxDateFrom()));
        assertEquals("2025-01-01", DateMapper.toString(comparison.getPeriodFromComp()));
    }

    @Test
    void withoutAmountBoundsTheOpenItemChoicesAreDropped() {
        // No amount bounds are set, and the amount from then reads back as -999999999999.
        PersonalAccountReportPresetData d = data(company("RP-4"), PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, "No amounts");
        d.setWithCession(YesNoEnum.YNE_NO);
        d.setPaymentType(PaymentTypeEnum.PTE_CHEQUE);
        d.setStatus(OpenItemStatusPrintEnum.OISPE_DISPUTED);
        d.setDocumentCategory(DocumentCategoryType.ADJUSTMENT);
        d.setPaymentStop(YesNoEnum.YNE_NO);
        PersonalAccountReportPreset loaded = reload(store(d));
        // Without amount bounds, cession, payment type, status and document category come back
        // null, while the payment stop choice is kept.
        assertNull(loaded.getWithCession());
        assertNull(loaded.getPaymentType());
        assertNull(loaded.getStatus());
        assertNull(loaded.getDocumentCategory());
        assertEquals(YesNoEnum.YNE_NO, loaded.getPaymentStop());
        assertEquals(0, new BigDecimal("-999999999999").compareTo(loaded.getAmountFrom()));
    }

    @Test
    void anUpdateRewritesTheFurtherCompaniesAndAStaleVersionIsRefused() throws SQLException {
        AccountingCompany company = company("RP-5");
        PersonalAccountReportPresetData d = data(company, PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, "Twice");
        d.setFurtherCompanies(new AccountingCompany[] {company("RP-5B")});
        // Two separate instances of the same stored row, both at version 1.
        PersonalAccountReportPreset stale = reload(store(d));
        PersonalAccountReportPreset preset = reload(stale);
        d.setFurtherCompanies(new AccountingCompany[] {company("RP-5C"), company("RP-5D")});
        preset.setData(d);
        // The update replaces the one further company row with two and takes the version to 2.
        save(preset);
        assertEquals(2, count("pareportprecomp", preset.getObjectid()));
        assertEquals(2, reload(preset).getVersion());
        // The stale instance still holds version 1, so deleting through it throws EsbException.
        assertThrows(EsbException.class, () -> delete(stale));

        // A second preset with the same name in the same company; the lookup by name then returns
        // null instead of either one.
        store(data(company, PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, "Twice"));
        assertNull(getPersonalAccountReportPreset(company, "Twice"));
        PersonalAccountReportPreset missing = new PersonalAccountReportPreset(true);
        // An object id that matches no row, so load throws EsbException.
        missing.setObjectid("no such preset");
        assertThrows(EsbException.class, () -> load(missing));
    }
}
