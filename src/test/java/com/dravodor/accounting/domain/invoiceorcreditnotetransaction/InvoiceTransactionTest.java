/*
 * Tests the invoice transaction against the database. Each test builds its own Books fixture under
 * a distinct company code, creates invoices inside inService, and then reloads them with read() or
 * checks raw rows with value() to see what was stored. Refusals go through refused(), which
 * expects the whole service call to throw a BusinessDomainException and yields its error number.
 * The tests cover saving and reading back, refused saves that leave no rows, down payment request
 * links, VAT return rows, reversal, JPK changes under a closed return, deletion and several flag
 * queries.
 */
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
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;
import ce.dravodor.accounting.domain.vatreturn.report.VATReturnCEContainer;
import ce.dravodor.accounting.domain.vatreturn.report.VATReturnCEReportManager;
import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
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
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.base.service.InService.Work;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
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

class InvoiceTransactionTest {

    /**
     * Runs the work in a service and asserts that it fails; the tests compare the error number, so
     * a refusal for a different reason still fails the test.
     */
    static int refused(Work work) {
        return assertThrows(BusinessDomainException.class, () -> inService(work)).getErrorNumber();
    }

    /**
     * Binds the values in order to the placeholders and gives the first column of the first row,
     * or null when there is no row; the statement and the result set are closed on return.
     * COUNT(*) comes back as a Long, hence the 0L comparisons.
     */
    static Object value(String sql, Object... values) throws SQLException {
        try (PreparedStatement s = Database.prepare(sql, Arrays.asList(values)); ResultSet r = s.executeQuery()) {
            return r.next() ? r.getObject(1) : null;
        }
    }

    /**
     * Loads the transaction afresh by objectid, so assertions see the stored state rather than the
     * in-memory object; after a delete the lookup gives null.
     */
    static InvoiceTransaction read(InvoiceTransaction invoice) {
        return (InvoiceTransaction) NominalTransactionBasePersistencyManager.getTransaction(invoice.getObjectid());
    }

    @Test
    void savesBalancedSalesAndPurchaseInvoicesWithTaxAndReadsThemBack() throws Exception {
        Books b = new Books("INV1", "BE", "REJECT");
        // Lambdas can capture only effectively final locals, so the invoices built inside the work
        // are handed out through this array.
        InvoiceTransaction[] saved = new InvoiceTransaction[2];
        inService(() -> {
            InvoiceTransaction invoice = saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            // A down payment of 11.90 is set off against the invoice: its personal account entry
            // is a credit, and its 10.00 net and 1.90 tax are debits on revenue and tax.
            PersonalAccountEntry prepaid = b.entry(new PersonalAccountEntry(invoice), b.receivables, false, "11.90");
            prepaid.setPersonalAccount(b.customer);
            prepaid.setIsDownPayment(true);
            prepaid.setPrepaidTax(new PrepaidTax(b.entry(new NominalLedgerEntry(invoice), b.revenue, true, "10.00"),
                    b.entry(new NominalTaxEntry(invoice), b.tax, true, "1.90"), null, null));
            invoice.setPrepaidPaEntries(new PersonalAccountEntry[] {prepaid});
            saved[1] = b.invoice(false, "P-1", "200.00", "38.00", "238.00");
        });
        InvoiceTransaction sales = read(saved[0]);
        // Six entries: the invoice's personal account, revenue and tax lines, plus the prepaid
        // personal account, revenue and tax lines.
        assertEquals(6, sales.getAllEnteredEntries().length);
        assertEquals(0, new BigDecimal("1.90").compareTo(sales.getPrepaidPaEntries()[0].getPrepaidTax().getTaxEntry().getEnteredAmount()));
        // The tax total nets out the prepaid tax: 19.00 - 1.90 = 17.10.
        assertEquals(0, new BigDecimal("17.10").compareTo(sales.getTaxTotal()));
        PersonalAccountEntry pa = sales.getPersonalAccountEntry();
        assertEquals(b.customer, pa.getPersonalAccount());
        assertEquals(b.revenue, pa.getContraNLAccount());
        assertEquals(b.customer, sales.getTaxEntries()[0].getContraPersonalAccount());
        OpenItem item = pa.getOpenItems()[0];
        assertEquals(OpenItemType.INVOICE, item.getOpenItemType());
        // The open item holds the full 119, while the account balance is 119 - 11.90 = 107.10.
        assertEquals(0, new BigDecimal("119").compareTo(item.getOpenAmount()));
        assertEquals(0, new BigDecimal("107.10").compareTo((BigDecimal) b.balance(b.customer)));

        InvoiceTransaction purchase = read(saved[1]);
        assertEquals(TransactionType.INVOICE_PAYABLE, purchase.getTransactionType());
        assertEquals(0, new BigDecimal("38").compareTo(purchase.getTaxTotal()));
        // The supplier's balance is negative, matching the credit on the payable entry: -(200 +
        // 38) = -238.
        assertEquals(0, new BigDecimal("-238").compareTo((BigDecimal) b.balance(b.supplier)));
    }

    @Test
    void refusesAnInvoiceThatDoesNotBalanceOrIsWrongAndKeepsNothing() throws Exception {
        Books b = new Books("INV2", "BE", "REJECT");
        // The nominal entry is cut to 90.00 after invoice() has enlisted the invoice, so the
        // 119.00 debit faces credits of 90.00 + 19.00 = 109.00.
        assertEquals(2, refused(() -> b.invoice(true, "S-1", "100.00", "19.00", "119.00").getNominalEntries()[0]
                .setEnteredAmount(new BigDecimal("90.00"))));
        // The entries balance at 119.00, but the total says 120.00.
        assertEquals(3, refused(() -> b.invoice(true, "S-1", "100.00", "19.00", "120.00")));
        // Net 100.00 and tax 20.00 balance and match the 120.00 total, but 19 % of 100.00 is
        // 19.00.
        assertEquals(13, refused(() -> b.invoice(true, "S-1", "100.00", "20.00", "120.00")));
        // A purchase invoice whose personal account entry names the customer instead of the
        // supplier.
        assertEquals(17, refused(() -> b.invoice(false, "P-1", "100.00", "19.00", "119.00").getPersonalAccountEntry()
                .setPersonalAccount(b.customer)));
        // None of the four refused works left a transaction row for this company.
        assertEquals(0L, value("SELECT COUNT(*) FROM nominaltransact_T WHERE oidcompany = ?", b.company.getObjectid()));
        inService(() -> b.invoice(true, "S-1", "100.00", "19.00", "119.00"));
        // Once S-1 is saved, another sales invoice with the same reference is refused, even with
        // different amounts.
        assertEquals(9, refused(() -> b.invoice(true, "S-1", "10.00", "1.90", "11.90")));
    }

    @Test
    void linksDownPaymentRequestsToAFinalInvoiceAndRelinksThem() throws Exception {
        Books b = new Books("INV3", "BE", "REJECT");
        String[] requests = new String[3];
        for (int i = 0; i < 3; i++) {
            // Three open down payment requests of 50 each for the customer; the first two share
            // process P1 and the third belongs to P2.
            requests[i] = insert("openitem_T", "oidcompany", b.company.getObjectid(), "oidpersonalacc", b.customer.getObjectid(),
                    "openitemtype", OpenItemType.DOWN_PAYMENT_REQUEST.ordinal(), "originalamount", 50, "openamount", 50,
                    "processid", i < 2 ? "P1" : "P2");
        }
        InvoiceTransaction[] saved = new InvoiceTransaction[1];
        // Flagging a down payment final invoice without a process id or requests is refused.
        assertEquals(4, refused(() -> b.invoice(true, "S-0", "100.00", "19.00", "119.00").setIsDownPaymentFinalInvoice(true)));
        // The property is set only around the save that needs it and cleared in finally, so a
        // failing save cannot leave it set for later tests.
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
        // The linked P1 request drops to 0 open, while the unlinked P2 request keeps its 50.
        assertEquals(0, BigDecimal.ZERO.compareTo(OpenItemPersistencyManager.getOpenItem(requests[1]).getOpenAmount()));
        assertEquals(0, new BigDecimal("50").compareTo(OpenItemPersistencyManager.getOpenItem(requests[2]).getOpenAmount()));
        DownPaymentRequestOpenItem[] linked = read(saved[0]).getDownPaymentRequestOpenItems();
        assertArrayEquals(new String[] {requests[0], requests[1]}, oids(linked));

        inService(() -> {
            InvoiceTransaction invoice = read(saved[0]);
            // The reloaded invoice is enlisted again so that the changed links are stored when the
            // service ends.
            invoice.makeSaveable();
            // Request 0 is dropped and request 2 added, which gives the reason PBDPRR_REMOVING.
            // Read back, the links come in the order request 1, request 2, with sort numbers 0 and
            // 1, not in the order they were given.
            invoice.setDownPaymentRequests(new OpenItem[] {OpenItemPersistencyManager.getOpenItem(requests[2]),
                OpenItemPersistencyManager.getOpenItem(requests[1])}, DateMapper.toDate("2026-03-02"), b.year);
            assertEquals(PostBackDownPaymentRequestReasonEnum.PBDPRR_REMOVING, invoice.getPostBackDownPaymentRequestReason());
        });
        linked = read(saved[0]).getDownPaymentRequestOpenItems();
        assertArrayEquals(new String[] {requests[1], requests[2]}, oids(linked));
        assertEquals(0, linked[0].getSortNo());
        assertEquals(1, linked[1].getSortNo());
    }

    @Test
    void theTaxOfSavedInvoicesReachesTheVatReturnAsOutputAndInputTaxWithItsNetAmount() throws Exception {
        Books b = new Books("INV9", "DE", "REJECT");
        inService(() -> {
            b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            b.invoice(false, "P-1", "200.00", "38.00", "238.00");
        });
        // A report for 2026-03-01 to 2026-03-31, the month that holds both invoices' dates.
        String report = insert("taxreturnreport_T", "oidcompany", b.company.getObjectid(), "calendaryear", 2026, "yearperiod", 2,
                "reportfrequency", 0, "correctionnumber", 0, "datefrom", DateMapper.toDate("2026-03-01"),
                "dateto", DateMapper.toDate("2026-03-31"));
        VATReturnCE vatReturn = VATReturnCE.getVATReturnCE(report);
        List<Object> values = new ArrayList<>();
        Set<String> found = new TreeSet<>();
        // toSql adds its bind values to values while the SQL string is built; Java evaluates the
        // arguments left to right, so the list is filled before prepare receives it.
        try (PreparedStatement s = Database.prepare("SELECT e_objectid, taxaccounttype, netamount FROM TAXENTRYAMOUNTCE_V WHERE "
                + VATReturnCEHelper.getNewEntryFilter(vatReturn, BaseDateForConsiderationType.TRANSACTIONDATE).toSql(values), values);
                ResultSet r = s.executeQuery()) {
            while (r.next()) {
                // Each row is recorded as tax account type and net amount with trailing zeros
                // stripped, so 200.00 becomes "200"; the TreeSet makes the check independent of
                // row order.
                found.add(r.getInt(2) + " " + r.getBigDecimal(3).stripTrailingZeros().toPlainString());
                // Each found entry is linked to the report in TAXRETREPENTRREL_T, the same link
                // table that the JPK test fills by hand.
                insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", report, "oidnlentry", r.getString(1));
            }
        }
        // One row per invoice: net 200 for the purchase and net 100 for the sale, with the types 0
        // and 2 as the view gives them.
        assertEquals(Set.of("0 200", "2 100"), found);

        List<String> rows = new ArrayList<>();
        for (VATReturnCEContainer row : new VATReturnCEReportManager(vatReturn).getVATReturnCEContainers()) {
            rows.add(row.getReferenceNumber() + " " + row.getIsOutput() + " " + row.getNetAmount().stripTrailingZeros().toPlainString() + " "
                    + row.getTaxAmount().stripTrailingZeros().toPlainString() + " " + row.getGrossAmount().stripTrailingZeros().toPlainString());
        }
        // Each row reads as reference, output flag, net, tax and gross, in this order: P-1 is not
        // output and 200 + 38 = 238; S-1 is output and 100 + 19 = 119.
        assertEquals(List.of("P-1 false 200 38 238", "S-1 true 100 19 119"), rows);
    }

    /**
     * Gives the objectids of the requests behind the linked items, in the items' order, for
     * assertArrayEquals.
     */
    static String[] oids(DownPaymentRequestOpenItem[] items) {
        return Arrays.stream(items).map(i -> i.getDownPaymentRequest().getObjectid()).toArray(String[]::new);
    }

    @Test
    void reversesAnInvoiceWithItsJpkVatAndRefusesASecondReversal() throws Exception {
        Books b = new Books("INV4", "PL", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[2];
        inService(() -> {
            saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00");
            // fromPersistentValue turns the stored code MPP into the JPK value, which the reversal
            // has to carry over.
            saved[0].setJpkVAT(JPKVATPersistentUtils.fromPersistentValue("MPP"));
        });
        // The taxation type is changed straight in the table after the save and outside any
        // service, so the cancel works on a transaction stored with type 1.
        Database.prepare("UPDATE nominaltransact_T SET taxationtype = 1 WHERE objectid = ?", List.of(saved[0].getObjectid())).executeUpdate();
        inService(() -> saved[1] = (InvoiceTransaction) read(saved[0]).cancel(new CancelData(DateMapper.toDate("2026-04-01"), b.year)));
        // The reversal's tax entry keeps the reversed invoice's tax date 2026-03-01 rather than
        // the cancel date, and its net is negated to -100.
        assertEquals(0, new BigDecimal("-100").compareTo((BigDecimal) value("SELECT netamount FROM nlentry_T WHERE entrytype = 1"
                + " AND taxaccounttype = 3 AND taxdate = '2026-03-01' AND oidtransaction = ?", saved[1].getObjectid())));
        InvoiceTransaction original = read(saved[0]);
        InvoiceTransaction reversal = read(saved[1]);
        assertEquals("MPP", reversal.getJpkVAT().getCode());
        assertTrue(reversal.getIsCancelTransaction());
        assertEquals(reversal.getObjectid(), original.getReverseTransactionBase().getObjectid());
        // The amounts flip sign, giving a -119 total and -19 tax, and the reversal's personal
        // account entry is asserted to be a debit.
        assertEquals(0, new BigDecimal("-119").compareTo(reversal.getTotal()));
        assertEquals(0, new BigDecimal("-19").compareTo(reversal.getTaxTotal()));
        assertTrue(reversal.getPersonalAccountEntry().getIsDebit());
        // The reversal clears the reversed invoice's open item to 0 and the customer balance to 0.
        assertEquals(0, BigDecimal.ZERO.compareTo(original.getPersonalAccountEntry().getOpenItems()[0].getOpenAmount()));
        assertTrue(reversal.getPersonalAccountEntry().getOpenItems()[0].getIsCancel());
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) b.balance(b.customer)));
        // A second cancel of the already reversed invoice is refused.
        assertEquals(6, refused(() -> read(saved[0]).cancel(new CancelData(DateMapper.toDate("2026-04-02"), b.year))));
    }

    @Test
    void refusesAChangeOfTheJpkVatWhileAVatReturnReportingTheInvoiceIsClosed() throws Exception {
        Books b = new Books("INV8", "BE", "REJECT");
        InvoiceTransaction[] saved = new InvoiceTransaction[1];
        inService(() -> saved[0] = b.invoice(true, "S-1", "100.00", "19.00", "119.00"));
        // The report has no correction number; the invoice's tax entry is linked to it by hand,
        // and the report is then closed in its own service.
        String report = insert("taxreturnreport_T", "oidcompany", b.company.getObjectid(), "calendaryear", 2026, "yearperiod", 2,
                "reportfrequency", 0, "datefrom", DateMapper.toDate("2026-03-01"), "dateto", DateMapper.toDate("2026-03-31"));
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", report, "oidnlentry", saved[0].getTaxEntries()[0].getObjectid());
        inService(() -> VATReturnCE.getVATReturnCE(report).close());
        // The same work runs twice: it is refused while the report is closed and accepted once the
        // report is reopened.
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
            // Use type 25 is given only to the second invoice, and only that invoice's delete is
            // refused below.
            saved[1].setUseType(new UseType(25));
        });
        inService(() -> read(saved[0]).destroy());
        assertNull(read(saved[0]));
        // Destroying the invoice removes its ledger entries and its S-1 open item, and the
        // customer balance falls to the 11.90 of S-2 alone.
        assertEquals(0L, value("SELECT COUNT(*) FROM nlentry_T WHERE oidtransaction = ?", saved[0].getObjectid()));
        assertEquals(0L, value("SELECT COUNT(*) FROM openitem_T WHERE referencenumber = 'S-1' AND oidcompany = ?", b.company.getObjectid()));
        assertEquals(0, new BigDecimal("11.90").compareTo((BigDecimal) b.balance(b.customer)));

        // Destroying S-2 is refused until the invoice is flagged for automatic processing in the
        // same work.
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
        // The two fixtures differ in jurisdiction and sales action: the PL one starts with both
        // the uniqueness check and the JPK check on, the BE one with both off.
        Books pl = new Books("INV6", "PL", "ADMITAFTERNOTIFICATION");
        Books be = new Books("INV7", "BE", "NO_ACTION");
        inService(() -> {
            InvoiceTransaction invoice = pl.invoice(true, "S-1", "100.00", "19.00", "119.00");
            assertTrue(invoice.referenceNumberMustBeUnique());
            // The setters override what the company settings gave.
            invoice.setReferenceNumberMustBeUnique(false);
            assertFalse(invoice.referenceNumberMustBeUnique());
            assertTrue(invoice.jpkVATMustBeFilled());
            invoice.setJPKVATMustBeFilled(false);
            assertFalse(invoice.jpkVATMustBeFilled());
            assertFalse(invoice.isReferenceNumberNotUnique());
            invoice.setReferenceNumber("");
            assertTrue(invoice.isReferenceNumberNotUnique());
            invoice.setReferenceNumber("S-1");

            // An extra expense entry is added after the revenue entry to show the sort order.
            NominalLedgerEntry second = new NominalLedgerEntry(invoice);
            second.setAccount(pl.expense);
            NominalLedgerEntry first = invoice.getNominalEntries()[0];
            invoice.setNominalEntries(new NominalLedgerEntry[] {first, second});
            // Sorted, the personal account entry comes first, the added expense entry second and
            // the tax entry fourth.
            NominalLedgerEntry[] sorted = invoice.getSortedAllEnteredEntries();
            assertTrue(sorted[0] instanceof PersonalAccountEntry);
            assertEquals(pl.expense, sorted[1].getAccount());
            assertTrue(sorted[3] instanceof NominalTaxEntry);
            // After the extra entry is removed again, the remaining nominal entry has entry number
            // 5.
            invoice.setNominalEntries(new NominalLedgerEntry[] {first});
            assertEquals(5, first.getEntryNumber());
        });
        // This invoice is built outside a service, so it is never saved and can reuse S-1 in the
        // other company.
        InvoiceTransaction other = be.invoice(true, "S-1", "100.00", "19.00", "119.00");
        assertFalse(other.referenceNumberMustBeUnique());
        assertFalse(other.jpkVATMustBeFilled());

        String country = insert("country_T", "code", "INV7");
        String address = insert("custsupaddress_T", "oidcompany", be.company.getObjectid(), "oidcountry", country);
        // The open item carries discount1percent 2, the interest flag and a one-off address with
        // its own country; the invoice answers the queries below from this item once it is
        // attached to the personal account entry in memory.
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
