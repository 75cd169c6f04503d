package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PrepaidTax;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.UseType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.base.service.InService.Work;
import com.dravodor.base.service.ServiceContext;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class InvoiceTransactionTest {

    static int refused(Work work) {
        return assertThrows(BusinessDomainException.class, () -> inService(work)).getErrorNumber();
    }

    static Object value(String sql, Object... values) throws SQLException {
        try (PreparedStatement s = Database.prepare(sql, Arrays.asList(values)); ResultSet r = s.executeQuery()) {
            return r.next() ? r.getObject(1) : null;
        }
    }

    /** A company with its year 2026, base currency, accounts, a 19 % tax rate, a customer and a supplier. */
    static class Books {
        final AccountingCompany company;
        final FinancialYear year;
        final NLAccountCompanySetting receivables, payables, revenue, expense, tax;
        final TaxRate rate;
        final PersonalAccount customer, supplier;

        Books(String code, String jurisdiction, String salesAction) {
            String co = insert("company_T", "code", code, "jurisdictiontype", jurisdiction);
            company = AccountingCompanyPersistencyManager.getAccountingCompany(co);
            year = FinancialYearPersistencyManager.getFinancialYear(insert("financialyear_T", "oidcompany", co,
                    "code", "2026", "startdate", DateMapper.toDate("2026-01-01"), "enddate", DateMapper.toDate("2026-12-31")));
            insert("financesetup_T", "oidcompany", co, "oidbasecurrency",
                    insert("currency_T", "code", code, "decimals", 2), "actionpostingsales", salesAction, "actionpostingpurch", "NO_ACTION");
            receivables = account(co, "1400");
            payables = account(co, "1600");
            revenue = account(co, "8400");
            expense = account(co, "4000");
            tax = account(co, "1776");
            rate = TaxRatePersistencyManager.getTaxRate(insert("taxrate_T",
                    "oidtaxcode", insert("taxcode_T", "code", code), "rate", new BigDecimal("19"), "validfrom", DateMapper.toDate("2020-01-01")));
            customer = PersonalAccountPersistencyManager.getPersonalAccount(insert("personalaccount_T", "oidcompany", co, "code", "C1", "iscustomer", "T", "paymenttype", "BACS"));
            supplier = PersonalAccountPersistencyManager.getPersonalAccount(insert("personalaccount_T", "oidcompany", co, "code", "S1", "iscustomer", "F", "paymenttype", "BACS"));
        }

        static NLAccountCompanySetting account(String co, String code) {
            return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(insert("nlitemcosetting_T", "oidcompany", co,
                    "oidnlitem", insert("nlitem_T", "code", code, "accounttype", "ASSET", "accountcategory", "EARNEDPREPAYMENT",
                            "controlaccount", "F")));
        }

        /** A sales (customer) or purchase (supplier) invoice of net plus tax, enlisted to be saved in a service. */
        InvoiceTransaction invoice(boolean sales, String reference, String net, String taxAmount, String total) throws BusinessDomainException {
            InvoiceTransaction invoice = new InvoiceReceivableOrPayableTransaction(sales ? TransactionType.INVOICE_RECEIVABLE : TransactionType.INVOICE_PAYABLE, company, 0);
            invoice.setTransactionDate(DateMapper.toDate("2026-03-02"));
            invoice.setDocumentDate(DateMapper.toDate("2026-03-01"));
            invoice.setTaxDate(DateMapper.toDate("2026-03-01"));
            invoice.setFinancialYear(year);
            invoice.setReferenceNumber(reference);
            invoice.setTotal(new BigDecimal(total));
            invoice.setFixTaxRate(rate);
            PersonalAccountEntry pa = entry(new PersonalAccountEntry(invoice), sales ? receivables : payables, sales,
                    new BigDecimal(net).add(new BigDecimal(taxAmount)).toString());
            pa.setPersonalAccount(sales ? customer : supplier);
            invoice.setPersonalAccountEntry(pa);
            invoice.setNominalEntries(new NominalLedgerEntry[] {entry(new NominalLedgerEntry(invoice), sales ? revenue : expense, !sales, net)});
            invoice.setTaxEntries(new NominalTaxEntry[] {entry(new NominalTaxEntry(invoice), tax, !sales, taxAmount)});
            if (ServiceContext.getCurrent() != null) {
                invoice.makeSaveable();
            }
            return invoice;
        }

        <E extends NominalLedgerEntry> E entry(E entry, NLAccountCompanySetting account, boolean debit, String amount) {
            entry.setAccount(account);
            entry.setIsDebit(debit);
            entry.setEnteredAmount(new BigDecimal(amount));
            entry.setTaxRate(rate);
            return entry;
        }

        Object balance(PersonalAccount pa) throws SQLException {
            return value("SELECT balance FROM persaccbalance_T WHERE oidpersonalacc = ?", pa.getObjectid());
        }
    }

    static InvoiceTransaction read(InvoiceTransaction invoice) {
        return (InvoiceTransaction) NominalTransactionBasePersistencyManager.getTransaction(invoice.getObjectid());
    }

    @Test
    void savesBalancedSalesAndPurchaseInvoicesWithTaxAndReadsThemBack() throws Exception {
        Books b = new Books("INV1", "BE", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[2];
        inService(() -> {
            InvoiceTransaction invoice = saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            PersonalAccountEntry prepaid = b.entry(new PersonalAccountEntry(invoice), b.receivables, false, "11.90");
            prepaid.setPersonalAccount(b.customer);
            prepaid.setIsDownPayment(true);
            prepaid.setPrepaidTax(new PrepaidTax(b.entry(new NominalLedgerEntry(invoice), b.revenue, true, "10.00"),
                    b.entry(new NominalTaxEntry(invoice), b.tax, true, "1.90"), null, null));
            invoice.setPrepaidPaEntries(new PersonalAccountEntry[] {prepaid});
            saved[1] = b.invoice(false, "P-1", "200.00", "38.00", "238.00");
        });
        InvoiceTransaction sales = read(saved[0]);
        assertEquals(6, sales.getAllEnteredEntries().length);
        assertEquals(0, new BigDecimal("1.90").compareTo(sales.getPrepaidPaEntries()[0].getPrepaidTax().getTaxEntry().getEnteredAmount()));
        assertEquals(0, new BigDecimal("17.10").compareTo(sales.getTaxTotal()));
        PersonalAccountEntry pa = sales.getPersonalAccountEntry();
        assertEquals(b.customer, pa.getPersonalAccount());
        assertEquals(b.revenue, pa.getContraNLAccount());
        assertEquals(b.customer, sales.getTaxEntries()[0].getContraPersonalAccount());
        OpenItem item = pa.getOpenItems()[0];
        assertEquals(OpenItemType.INVOICE, item.getOpenItemType());
        assertEquals(0, new BigDecimal("119").compareTo(item.getOpenAmount()));
        assertEquals(0, new BigDecimal("107.10").compareTo((BigDecimal) b.balance(b.customer)));

        InvoiceTransaction purchase = read(saved[1]);
        assertEquals(TransactionType.INVOICE_PAYABLE, purchase.getTransactionType());
        assertEquals(0, new BigDecimal("38").compareTo(purchase.getTaxTotal()));
        assertEquals(0, new BigDecimal("-238").compareTo((BigDecimal) b.balance(b.supplier)));
    }

    @Test
    void refusesAnInvoiceThatDoesNotBalanceOrIsWrongAndKeepsNothing() throws Exception {
        Books b = new Books("INV2", "BE", "REJECT");
        assertEquals(2, refused(() -> b.invoice(true, "S-1", "100.00", "19.00", "119.00").getNominalEntries()[0]
                .setEnteredAmount(new BigDecimal("90.00"))));
        assertEquals(3, refused(() -> b.invoice(true, "S-1", "100.00", "19.00", "120.00")));
        assertEquals(13, refused(() -> b.invoice(true, "S-1", "100.00", "20.00", "120.00")));
        assertEquals(17, refused(() -> b.invoice(false, "P-1", "100.00", "19.00", "119.00").getPersonalAccountEntry()
                .setPersonalAccount(b.customer)));
        assertEquals(0L, value("SELECT COUNT(*) FROM nominaltransact_T WHERE oidcompany = ?", b.company.getObjectid()));
        inService(() -> b.invoice(true, "S-1", "100.00", "19.00", "119.00"));
        assertEquals(9, refused(() -> b.invoice(true, "S-1", "10.00", "1.90", "11.90")));
    }

    @Test
    void linksDownPaymentRequestsToAFinalInvoiceAndRelinksThem() throws Exception {
        Books b = new Books("INV3", "BE", "REJECT");
        String[] requests = new String[3];
        for (int i = 0; i < 3; i++) {
            requests[i] = insert("openitem_T", "oidcompany", b.company.getObjectid(), "oidpersonalacc", b.customer.getObjectid(),
                    "openitemtype", OpenItemType.DOWN_PAYMENT_REQUEST.ordinal(), "originalamount", 50, "openamount", 50,
                    "processid", i < 2 ? "P1" : "P2");
        }
        InvoiceTransaction[] saved = new InvoiceTransaction[1];
        assertEquals(4, refused(() -> b.invoice(true, "S-0", "100.00", "19.00", "119.00").setIsDownPaymentFinalInvoice(true)));
        System.setProperty("isoftware.setOpenDownPaymentRequestsOfCustomersToDone", "true");
        try {
            inService(() -> {
                saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
                saved[0].setIsDownPaymentFinalInvoice(true);
                saved[0].setProcessId("P1");
                saved[0].setDownPaymentRequests(new OpenItem[] {OpenItemPersistencyManager.getOpenItem(requests[0]),
                    OpenItemPersistencyManager.getOpenItem(requests[1])}, DateMapper.toDate("2026-03-02"), b.year);
            });
        } finally {
            System.clearProperty("isoftware.setOpenDownPaymentRequestsOfCustomersToDone");
        }
        assertEquals(SetOpenDownPaymentRequestsToDoneMessageEnum.ALL_SET_TO_DONE, saved[0].getSetOpenDownPaymentRequestsToDoneMessage());
        assertEquals(0, BigDecimal.ZERO.compareTo(OpenItemPersistencyManager.getOpenItem(requests[1]).getOpenAmount()));
        assertEquals(0, new BigDecimal("50").compareTo(OpenItemPersistencyManager.getOpenItem(requests[2]).getOpenAmount()));
        DownPaymentRequestOpenItem[] linked = read(saved[0]).getDownPaymentRequestOpenItems();
        assertArrayEquals(new String[] {requests[0], requests[1]}, oids(linked));

        inService(() -> {
            InvoiceTransaction invoice = read(saved[0]);
            invoice.makeSaveable();
            invoice.setDownPaymentRequests(new OpenItem[] {OpenItemPersistencyManager.getOpenItem(requests[2]),
                OpenItemPersistencyManager.getOpenItem(requests[1])}, DateMapper.toDate("2026-03-02"), b.year);
            assertEquals(PostBackDownPaymentRequestReasonEnum.PBDPRR_REMOVING, invoice.getPostBackDownPaymentRequestReason());
        });
        linked = read(saved[0]).getDownPaymentRequestOpenItems();
        assertArrayEquals(new String[] {requests[1], requests[2]}, oids(linked));
        assertEquals(1, linked[1].getSortNo());
    }

    static String[] oids(DownPaymentRequestOpenItem[] items) {
        return Arrays.stream(items).map(i -> i.getDownPaymentRequest().getObjectid()).toArray(String[]::new);
    }

    @Test
    void reversesAnInvoiceWithItsJpkVatAndRefusesASecondReversal() throws Exception {
        Books b = new Books("INV4", "PL", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[2];
        inService(() -> {
            saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            saved[0].setJpkVAT(JPKVATPersistentUtils.fromPersistentValue("MPP"));
        });
        inService(() -> saved[1] = (InvoiceTransaction) read(saved[0]).cancel(new CancelData(DateMapper.toDate("2026-04-01"), b.year)));
        InvoiceTransaction original = read(saved[0]);
        InvoiceTransaction reversal = read(saved[1]);
        assertEquals("MPP", reversal.getJpkVAT().getCode());
        assertTrue(reversal.getIsCancelTransaction());
        assertEquals(reversal.getObjectid(), original.getReverseTransactionBase().getObjectid());
        assertEquals(0, new BigDecimal("-119").compareTo(reversal.getTotal()));
        assertEquals(0, new BigDecimal("-19").compareTo(reversal.getTaxTotal()));
        assertTrue(reversal.getPersonalAccountEntry().getIsDebit());
        assertEquals(0, BigDecimal.ZERO.compareTo(original.getPersonalAccountEntry().getOpenItems()[0].getOpenAmount()));
        assertTrue(reversal.getPersonalAccountEntry().getOpenItems()[0].getIsCancel());
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) b.balance(b.customer)));
        assertEquals(6, refused(() -> read(saved[0]).cancel(new CancelData(DateMapper.toDate("2026-04-02"), b.year))));
    }

    @Test
    void refusesAChangeOfTheJpkVatWhileAVatReturnReportingTheInvoiceIsClosed() throws Exception {
        Books b = new Books("INV8", "BE", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[1];
        inService(() -> saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00"));
        String report = insert("taxreturnreport_T", "oidcompany", b.company.getObjectid(), "calendaryear", 2026, "yearperiod", 2,
                "reportfrequency", 0, "datefrom", DateMapper.toDate("2026-03-01"), "dateto", DateMapper.toDate("2026-03-31"));
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", report, "oidnlentry", saved[0].getTaxEntries()[0].getObjectid());
        inService(() -> VATReturnCE.getVATReturnCE(report).close());
        Work mpp = () -> {
            InvoiceTransaction invoice = read(saved[0]);
            invoice.makeSaveable();
            invoice.setJpkVAT(JPKVATPersistentUtils.fromPersistentValue("MPP"));
        };
        assertEquals(6, refused(mpp));
        inService(() -> VATReturnCE.getVATReturnCE(report).reopen());
        inService(mpp);
        assertEquals("MPP", read(saved[0]).getJpkVAT().getCode());
    }

    @Test
    void deletesAnInvoiceAndADownPaymentInvoiceOnlyInAutomaticProcessing() throws Exception {
        Books b = new Books("INV5", "BE", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[2];
        inService(() -> {
            saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            saved[1] = b.invoice(true, "S-2", "10.00", "1.90", "11.90");
            saved[1].setUseType(new UseType(25));
        });
        inService(() -> read(saved[0]).destroy());
        assertNull(read(saved[0]));
        assertEquals(0L, value("SELECT COUNT(*) FROM nlentry_T WHERE oidtransaction = ?", saved[0].getObjectid()));
        assertEquals(0L, value("SELECT COUNT(*) FROM openitem_T WHERE referencenumber = 'S-1' AND oidcompany = ?", b.company.getObjectid()));
        assertEquals(0, new BigDecimal("11.90").compareTo((BigDecimal) b.balance(b.customer)));

        assertEquals(5, refused(() -> read(saved[1]).destroy()));
        inService(() -> {
            InvoiceTransaction invoice = read(saved[1]);
            invoice.setIsAutomaticProcessing(true);
            invoice.destroy();
        });
        assertNull(read(saved[1]));
    }

    @Test
    void answersTheQueriesOnReferenceNumberJpkVatDiscountForeignAccountInterestAndEntryOrder() throws Exception {
        Books pl = new Books("INV6", "PL", "ADMITAFTERNOTIFICATION");
        Books be = new Books("INV7", "BE", "NO_ACTION");
        inService(() -> {
            InvoiceTransaction invoice = pl.invoice(true, "S-1", "100.00", "19.00", "119.00");
            assertTrue(invoice.referenceNumberMustBeUnique());
            invoice.setReferenceNumberMustBeUnique(false);
            assertFalse(invoice.referenceNumberMustBeUnique());
            assertTrue(invoice.jpkVATMustBeFilled());
            invoice.setJPKVATMustBeFilled(false);
            assertFalse(invoice.jpkVATMustBeFilled());
            assertFalse(invoice.isReferenceNumberNotUnique());
            invoice.setReferenceNumber("");
            assertTrue(invoice.isReferenceNumberNotUnique());
            invoice.setReferenceNumber("S-1");

            NominalLedgerEntry second = new NominalLedgerEntry(invoice);
            second.setAccount(pl.expense);
            NominalLedgerEntry first = invoice.getNominalEntries()[0];
            invoice.setNominalEntries(new NominalLedgerEntry[] {first, second});
            NominalLedgerEntry[] sorted = invoice.getSortedAllEnteredEntries();
            assertTrue(sorted[0] instanceof PersonalAccountEntry);
            assertEquals(pl.expense, sorted[1].getAccount());
            assertTrue(sorted[3] instanceof NominalTaxEntry);
            invoice.setNominalEntries(new NominalLedgerEntry[] {first});
            assertEquals(5, first.getEntryNumber());
        });
        InvoiceTransaction other = be.invoice(true, "S-1", "100.00", "19.00", "119.00");
        assertFalse(other.referenceNumberMustBeUnique());
        assertFalse(other.jpkVATMustBeFilled());

        String country = insert("country_T", "code", "INV7");
        String address = insert("custsupaddress_T", "oidcompany", be.company.getObjectid(), "oidcountry", country);
        String item = insert("openitem_T", "oidcompany", be.company.getObjectid(), "oidpersonalacc", be.customer.getObjectid(),
                "oidpersaccentry", "PAE-INV7", "originalamount", new BigDecimal("59.50"), "discount1percent", new BigDecimal("2"),
                "isinterest", "T", "oidoneoffaddress", address);
        PersonalAccountEntry entry = other.getPersonalAccountEntry();
        entry.setOpenItems(new OpenItem[] {OpenItemPersistencyManager.getOpenItem(item)});
        assertEquals(0, new BigDecimal("1").compareTo(other.getDiscountPercent1()));
        assertEquals(DiscountType.CASH_DISCOUNT, other.getDiscountType());
        assertTrue(other.getIsInterestInvoice());
        assertTrue(other.getIsForeignPersonalAccount());
    }
}
