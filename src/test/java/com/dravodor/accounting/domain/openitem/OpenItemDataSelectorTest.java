/*
 * Tests which open items an OpenItemDataSelector selects, and how it validates them, for the
 * ageing, history, commission, purchase register and credit insurance lists. Each test instance
 * inserts its own company, with a random code, and a 2026 year; item() and allocate() add open
 * items and allocations to that company. selector() builds a selector for the company with key
 * date 2026-06-30 and both down payment filters set. select() runs the selector, validates each
 * row's account and item, and maps reference numbers to signed open amounts, or to "-" for rows
 * the validation rejects.
 */
package com.dravodor.accounting.domain.openitem;

import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.VATRows;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector.OpenItemDataSelectorResult;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccountreport.BalancedOpenItemsMapper;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountReportPreset;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountReportPresetData;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountReportPresetPersistencyManagerTest;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.personalaccountreport.InsuranceStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.domain.filter.ExtendedFilterPersistencyManager;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import org.junit.jupiter.api.Test;

public class OpenItemDataSelectorTest {

    /**
     * The key date of every selector; I1's allocation on 2026-07-15 falls after it, so I1 stays
     * 600 open.
     */
    private static final Date KEY = Date.valueOf("2026-06-30");

    /**
     * JUnit creates one instance per test method, so each test gets a new company; the random
     * suffix keeps company codes distinct in a shared database.
     */
    private final String company = insert("company", "code", "OIS-" + UUID.randomUUID().toString().substring(0, 8));
    private final String year = insert("financialyear", "oidcompany", company, "code", "2026", "startdate",
            Date.valueOf("2026-01-01"), "enddate", Date.valueOf("2026-12-31"));

    /** Inserts a row of table_T with the given column/value pairs; gives its objectid. */
    public static String insert(String table, Object... columns) {
        return VATRows.insert(table + "_T", columns);
    }

    private String account(String code, boolean customer, String paymentType, Object... more) {
        // The fixed columns come first and more is appended as further column/value pairs;
        // isincorpaccount is always false here.
        List<Object> columns = new ArrayList<>(List.of("oidcompany", company, "code", code, "iscustomer", customer,
                "paymenttype", paymentType, "isincorpaccount", false));
        columns.addAll(List.of(more));
        return insert("personalaccount", columns.toArray());
    }

    /** An open item of the account, debit unless a receipt; more columns replace the ones given here. */
    private String item(String account, String reference, int type, String amount, String transactionDate, String dueDate,
            Object... more) {
        // Map.of takes at most ten pairs and rejects null values, so the dates are put separately
        // and dueDate can be null for receipts. The LinkedHashMap lets more overwrite any column
        // given here, such as isunfinished or transactiondate, keeping one value per column.
        Map<String, Object> columns = new LinkedHashMap<>(Map.of("oidcompany", company, "oidpersonalacc", account,
                "referencenumber", reference, "openitemtype", type, "isdebit", type != OpenItemType.RECEIPT.ordinal(),
                "isunfinished", false, "isdownpayment", false, "originalamount", new BigDecimal(amount),
                "originalbaseamount", new BigDecimal(amount), "oidfinancialyear", year));
        columns.put("transactiondate", Date.valueOf(transactionDate));
        columns.put("documentdate", Date.valueOf(transactionDate));
        columns.put("duedate", dueDate == null ? null : Date.valueOf(dueDate));
        // more is read as name/value pairs; an odd length fails with an index error.
        for (int i = 0; i < more.length; i += 2) {
            columns.put((String) more[i], more[i + 1]);
        }
        List<Object> pairs = new ArrayList<>();
        // The map is flattened back into alternating names and values for insert.
        columns.forEach((name, value) -> pairs.addAll(Arrays.asList(name, value)));
        return insert("openitem", pairs.toArray());
    }

    private void allocate(String item, String amount, String date) {
        // The inner insert creates the allocation with its date and gives the objectid that the
        // amount row refers to; the base and foreign amounts are equal.
        insert("allocationamount", "oidopenitem", item, "oidallocation",
                insert("openitemalloc", "allocationdate", Date.valueOf(date)), "basetotalamount", new BigDecimal(amount),
                "foreigntotalamount", new BigDecimal(amount));
    }

    private OpenItemDataSelector selector(PersonalAccountTypeEnum type, PrintAssociationEnum association,
            BalancedOpenItemsEnum balanced, OIHistoryTypeEnum history) {
        AccountingCompany accountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(company);
        OpenItemDataSelector selector = new OpenItemDataSelector(accountingCompany, year, KEY, type, association, balanced,
                history);
        // Every selector in these tests uses these two down payment filters; only the arguments
        // and the later setters vary.
        selector.setDownPaymentFilter(DownPaymentFilterEnum.DPFE_WITHOUT);
        selector.setDownPaymentFilterType(DownPaymentFilterTypeEnum.DPFTE_INVOICE);
        return selector;
    }

    /** The reference numbers of the selected rows with the valid ones' signed open amounts ("-" for invalid). */
    private static Map<String, String> select(OpenItemDataSelector selector) {
        Map<String, String> result = new TreeMap<>();
        // Rows that are not selected never appear in the map, while selected rows that fail
        // validation show as "-".
        for (Object[] row : selector.getDataSet().getRows()) {
            // The shared validation result is reset before each row, so that one row's outcome is
            // not carried into the next.
            selector.getValidationResult().init();
            selector.validatePersonalAccount(row, false, false, false, false, false, false);
            OpenItemDataSelectorResult r = selector.validateOpenItem(row, false, Boolean.FALSE);
            // row[1] holds the open item container; a second row with the same reference would
            // replace the first in the map.
            result.put(((OpenitemContainer) row[1]).referencenumber,
                    r.isValid() ? r.getAmount().stripTrailingZeros().toPlainString() : "-");
        }
        return result;
    }

    @Test
    void anAgeingListShowsWhatIsOpenAtTheKeyDateAndItsTimeFiltersKeepTheOverdueItems() {
        String bacs = account("A1", true, "BACS", "analysiscodes", "X;NORTH");
        // I1 is 1000, with 400 allocated before the key date and 600 after it, so 600 is open on
        // 2026-06-30.
        String overdue = item(bacs, "I1", 0, "1000", "2026-03-01", "2026-04-01");
        allocate(overdue, "400", "2026-05-10");
        allocate(overdue, "600", "2026-07-15");
        // The unfinished U1, the fully paid I3, I4 dated after the key date and the supplier's
        // item S1 are all absent from the result.
        item(bacs, "U1", 0, "10", "2026-03-01", "2026-04-01", "isunfinished", true);
        item(bacs, "I2", 0, "500", "2026-06-01", "2026-08-31");
        String paid = item(bacs, "I3", 0, "300", "2026-02-01", "2026-03-01", "completedallocdate",
                Date.valueOf("2026-05-20"));
        allocate(paid, "300", "2026-05-20");
        item(bacs, "I4", 0, "70", "2026-07-05", "2026-08-05");
        item(bacs, "R1", OpenItemType.RECEIPT.ordinal(), "200", "2026-06-01", null);
        // A second customer, with payment type CHECK and codes NORTH;SOUTH.
        item(account("A2", true, "CHECK", "analysiscodes", "NORTH;SOUTH"), "C1", 0, "80", "2026-05-01", "2026-05-31");
        item(account("S1", false, "BACS"), "S1", 0, "90", "2026-05-01", "2026-05-31");

        OpenItemDataSelector all = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        assertEquals(Map.of("C1", "80", "I1", "600", "I2", "500", "R1", "-200"), select(all));
        // getRowCount matches the four selected rows.
        assertEquals(4, all.getRowCount());

        OpenItemDataSelector byPaymentType = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        // Only BACS accounts remain, so C1 is gone; the overdue filter keeps I1, due 2026-04-01,
        // rejects I2, due 2026-08-31, and keeps the receipt R1.
        byPaymentType.setPaymentType(PaymentTypeEnum.PTE_BACS);
        byPaymentType.setTimeFilter(PAAgingReportTimeFilterEnum.PAARTF_OVERDUE);
        assertEquals(Map.of("I1", "600", "I2", "-", "R1", "-200"), select(byPaymentType));

        OpenItemDataSelector olderThan = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        olderThan.setTimeFilter(PAAgingReportTimeFilterEnum.PAARTF_OLDERTHAN);
        // Counted from the due date, I1 is 90 days past at the key date and stays, while C1, due
        // 2026-05-31, is 30 days past and is rejected, as are I2 and R1.
        olderThan.setDaysOlderThan(59);
        assertEquals(Map.of("C1", "-", "I1", "600", "I2", "-", "R1", "-"), select(olderThan));

        String filter = insert("extendedfilter");
        // The filter element matches account A1, with codes X;NORTH, but not A2, with NORTH;SOUTH,
        // so C1 is not selected.
        insert("extendedfilterelem", "oidextendedfilter", filter, "attributecode", "pa.ac1", "stringvalue", "NORTH");
        OpenItemDataSelector byCode = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        byCode.setAnalysisCodesPA(new ExtendedFilterPersistencyManager().getExtendedFilter(filter).getExtendedFilterElements());
        assertEquals(Map.of("I1", "600", "I2", "500", "R1", "-200"), select(byCode));
    }

    @Test
    void aStoredPresetHidesTheItemsWithoutAllocationOrKeepsOnlyTheBalancedOnes() {
        String account = account("B1", true, "BACS");
        item(account, "I1", 0, "100", "2026-03-01", "2026-04-01");
        allocate(item(account, "I2", 0, "200", "2026-03-01", "2026-04-01"), "50", "2026-05-01");
        // I1 has no allocation, I2 has 50 of 200 allocated and I3 is fully allocated.
        allocate(item(account, "I3", 0, "300", "2026-03-01", "2026-04-01"), "300", "2026-05-01");

        AccountingCompany accountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(company);
        Map<Integer, Map<String, String>> selected = new TreeMap<>();
        for (int choice : new int[] {1, 2}) {
            // Choices 1 and 2 are mapped to balanced settings, stored in a preset and read back,
            // so the selector gets the value as it comes out of persistence.
            PersonalAccountReportPresetData data = PersonalAccountReportPresetPersistencyManagerTest.data(accountingCompany,
                    PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM, "OIS " + choice);
            data.setWithBalancedOI(BalancedOpenItemsMapper.toBalancedOpenItems(choice));
            PersonalAccountReportPreset preset = PersonalAccountReportPresetPersistencyManagerTest.reload(
                    PersonalAccountReportPresetPersistencyManagerTest.store(data));
            selected.put(choice, select(selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                    PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, preset.getWithBalancedOI(), null)));
        }
        // Choice 1 rejects the unallocated I1 and shows I2 at 200 - 50 = 150 and I3 at 0; choice 2
        // keeps only the fully allocated I3.
        assertEquals(Map.of(1, Map.of("I1", "-", "I2", "150", "I3", "0"), 2, Map.of("I1", "-", "I2", "-", "I3", "0")),
                selected);
    }

    @Test
    void anOpenItemHistoryShowsInvoicesOrPaymentsPaidOrNot() {
        String account = account("H1", true, "BACS");
        String paid = item(account, "I1", 0, "300", "2026-02-01", "2026-03-01", "completedallocdate",
                Date.valueOf("2026-05-20"));
        allocate(paid, "300", "2026-05-20");
        item(account, "I2", 0, "500", "2026-06-01", "2026-08-31");
        String receipt = item(account, "R1", OpenItemType.RECEIPT.ordinal(), "200", "2026-06-01", null);
        allocate(receipt, "50", "2026-06-10");

        OpenItemDataSelector invoices = selector(PersonalAccountTypeEnum.PATE_CUSTOMER, PrintAssociationEnum.PAE_ALL,
                BalancedOpenItemsEnum.BOIE_ALL, OIHistoryTypeEnum.OIHTE_INVOICES);
        invoices.setIsForOIHistoryReport(true);
        // The invoice history shows the paid I1 at 0 and I2 at 500, and rejects the receipt.
        assertEquals(Map.of("I1", "0", "I2", "500", "R1", "-"), select(invoices));

        OpenItemDataSelector payments = selector(PersonalAccountTypeEnum.PATE_CUSTOMER, PrintAssociationEnum.PAE_ALL,
                BalancedOpenItemsEnum.BOIE_ALL, OIHistoryTypeEnum.OIHTE_PAYMENTS);
        payments.setIsForOIHistoryReport(true);
        // The payment history keeps only the receipt, at -(200 - 50) = -150.
        assertEquals(Map.of("I1", "-", "I2", "-", "R1", "-150"), select(payments));
    }

    @Test
    void aCommissionListAndADailyAgeingListGoByTheDocumentDate() {
        String account = account("V1", true, "BACS");
        // Items whose transaction date differs from their document date pass it in more, which
        // overrides the date given before.
        item(account, "I1", 0, "100", "2026-05-01", "2026-05-31", "transactiondate", Date.valueOf("2026-07-10"),
                "completedallocdate", Date.valueOf("2026-06-15"));
        item(account, "I2", 0, "110", "2026-04-01", "2026-04-30", "completedallocdate", Date.valueOf("2026-05-15"));
        item(account, "I3", 0, "120", "2026-06-20", "2026-07-20", "transactiondate", Date.valueOf("2026-07-02"));
        item(account, "R1", OpenItemType.RECEIPT.ordinal(), "100", "2026-06-10", null);
        item(account, "R2", OpenItemType.RECEIPT.ordinal(), "110", "2026-05-20", null);

        OpenItemDataSelector commission = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_ALL, null);
        commission.setIsForCommissionReport(true);
        commission.setFromDateStringCommissionList(Date.valueOf("2026-06-01"));
        commission.setToDateStringCommissionList(KEY);
        // For 2026-06-01 to the key date, I1 (document date 2026-05-01, completed 2026-06-15)
        // shows 0, and I3 and R1 have document dates in the range. R2, with document date
        // 2026-05-20, is rejected, and I2, completed 2026-05-15, is not selected.
        assertEquals(Map.of("I1", "0", "I3", "120", "R1", "-100", "R2", "-"), select(commission));

        OpenItemDataSelector daily = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        daily.setIsForAgeingListDaily(true);
        // The daily list takes I3 by its document date 2026-06-20 although its transaction date
        // 2026-07-02 is after the key date; the plain ageing list below drops I3 and I1 and keeps
        // only the receipts.
        assertEquals(Map.of("I3", "120", "R1", "-100", "R2", "-110"), select(daily));
        assertEquals(Map.of("R1", "-100", "R2", "-110"), select(selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null)));
    }

    @Test
    void aPurchaseRegisterInvoiceIsOpenByItsLedgerEntryWhileItsCurrentWorkflowAllowsIt() {
        String supplier = account("P1", false, "BACS");
        String[] transactions = new String[2];
        for (int i = 0; i < 2; i++) {
            transactions[i] = insert("nominaltransact", "oidcompany", company);
            // Each transaction has a current workflow row, with status 3 for the first and 6 for
            // the second, and an older non-current row with status 1.
            insert("purchaseworkflow", "oidtransaction", transactions[i], "iscurrent", true, "workstatus", i == 0 ? 3 : 6);
            insert("purchaseworkflow", "oidtransaction", transactions[i], "iscurrent", false, "workstatus", 1);
            // The ledger entry holds base amount -250 and entered amount -260; PR0's selected open
            // amount is the base -250.
            String entry = insert("nlentry", "oidtransaction", transactions[i], "oidpersonalacc", supplier, "entrytype", 4,
                    "baseamount", new BigDecimal("-250"), "enteredamount", new BigDecimal("-260"));
            // The open items are unfinished credits linked to the entry; U1, an unfinished payable
            // invoice with no ledger entry, is not selected.
            item(supplier, "PR" + i, 0, "250", "2026-05-01", "2026-06-01", "isunfinished", true, "isdebit", false,
                    "transactiontype", TransactionType.PURCHASE_REGISTER_INVOICE.persistentValue(), "oidpersaccentry", entry);
        }
        item(supplier, "U1", 0, "40", "2026-05-01", "2026-06-01", "isunfinished", true, "transactiontype",
                TransactionType.INVOICE_PAYABLE.persistentValue());

        for (BalancedOpenItemsEnum balanced : new BalancedOpenItemsEnum[] {BalancedOpenItemsEnum.BOIE_NOT_BALANCED,
                BalancedOpenItemsEnum.BOIE_ALLOCATED}) {
            OpenItemDataSelector selector = selector(PersonalAccountTypeEnum.PATE_SUPPLIER,
                    PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, balanced, null);
            selector.setWithPurchaseInvoiceRegister(true);
            // Both balanced settings give the same result: PR0 is valid and PR1 is rejected.
            assertEquals(Map.of("PR0", "-250", "PR1", "-"), select(selector));
        }
    }

    @Test
    void aCreditInsuranceListTooLongForTheQueryMatchesAnAccountOnAnyOfItsEntries() {
        String insurer = insert("creditinsurance", "code", "OIS-CL");
        item(account("L1", true, "BACS", "oidcreditins", insurer), "L1", 0, "50", "2026-03-01", "2026-04-01");
        // 100 insurer/contract pairs, of which only the first names the account's insurer.
        String[][] insurances = new String[100][];
        insurances[0] = new String[] {insurer, ""};
        for (int i = 1; i < insurances.length; i++) {
            insurances[i] = new String[] {"other " + i, "contract " + i};
        }
        OpenItemDataSelector selector = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_WITHOUT_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        selector.setOIDsCreditInsurances(insurances);
        Object[] row = selector.getDataSet().getRows()[0];
        // Only this call passes true as the last flag; with the long list, the account's row still
        // validates.
        assertTrue(selector.validatePersonalAccount(row, false, false, false, false, false, true).getIsPersAccValid());
    }

    @Test
    void anInsuranceListTakesTheAssociationsHeadAccountAndItsLimitAtEachItemsDate() throws BusinessDomainException {
        String insurer = insert("creditinsurance", "code", "OIS-CI");
        String head = account("K0", true, "BACS", "oidcreditins", insurer);
        // An approved insurance limit of 5000 on the head account, valid from 2026-02-01 to
        // 2026-12-31.
        insert("persacccreditlim", "oidpersonalacc", head, "limittype", "INSURANCE_LIMIT", "creditlimitstatus", "APPROVED",
                "limitamount", new BigDecimal("5000"), "validfrom", Date.valueOf("2026-02-01"), "validuntil",
                Date.valueOf("2026-12-31"));
        // The child account is created through the domain class inside a service and stored as a
        // child account; its objectid is read after the service ends.
        Customer child = new Customer(AccountingCompanyPersistencyManager.getAccountingCompany(company));
        inService(() -> {
            child.setCode("K1");
            child.setPaymentType(ModeOfPayment.BACS);
            child.setIsChildAccount(true);
            child.makeSaveable();
        });
        String member = child.getObjectid();
        String association = insert("persaccasso", "code", "OIS-GRP", "oidheadaccount", head);
        insert("persaccassorel", "oidpersaccasso", association, "oidpersonalacc", member);
        // M1, dated 2026-03-01, falls inside the head's limit period, while M2, dated 2026-01-15,
        // falls before it.
        item(member, "M1", 0, "120", "2026-03-01", "2026-04-01");
        item(member, "M2", 0, "130", "2026-01-15", "2026-02-15");
        // N1 belongs to an insured account outside the association, so PAE_ONLY_ASSOCIATIONS
        // leaves it out.
        item(account("K2", true, "BACS", "oidcreditins", insurer), "N1", 0, "140", "2026-03-01", "2026-04-01");

        OpenItemDataSelector insured = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        insured.setIsForCreditInsuranceReport(true);
        insured.setCreditInsStatus(InsuranceStatusPrintEnum.ISPE_INSURED);
        // The insured status accepts M1 and rejects M2, which is dated before the limit's
        // validfrom.
        assertEquals(Map.of("M1", "120", "M2", "-"), select(insured));

        OpenItemDataSelector refused = selector(PersonalAccountTypeEnum.PATE_CUSTOMER,
                PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS, BalancedOpenItemsEnum.BOIE_NOT_BALANCED, null);
        refused.setIsForCreditInsuranceReport(true);
        refused.setCreditInsStatus(InsuranceStatusPrintEnum.ISPE_NOT_INSURED);
        // The not-insured status rejects both items.
        assertEquals(Map.of("M1", "-", "M2", "-"), select(refused));
    }
}
