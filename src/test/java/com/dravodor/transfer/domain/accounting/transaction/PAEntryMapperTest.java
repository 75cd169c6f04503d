/*
 * Exercises PAEntryMapper against rows inserted into the database. Helper methods build a company,
 * control accounts, terms of payment and customers. Then fill or cash wraps a freshly built
 * PersonalAccountEntry in a TransferPersonalAccountEntry and hands it to fillPersonalAccountEntry
 * or fillCashPersonalAccountEntry. The invoice test covers instalments by percentage and by
 * amount, credit notes and down payment requests. The cash test covers a receipt on the down
 * payment account and the refusals with their error numbers. The session field must be set before
 * cash is called, since cash builds its TransferSession from it.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import static com.dravodor.accounting.domain.openitem.OpenItemDataSelectorTest.insert;
import static org.junit.jupiter.api.Assertions.*;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableOrPayableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferPersonalAccountEntry;
import com.dravodor.transfer.domain.common.session.TransferSession;
import java.math.BigDecimal;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class PAEntryMapperTest {

    /**
     * One random 8-character code is reused for the company, every term and the tax code's import
     * code, which keeps each test instance's codes distinct.
     */
    final String code = UUID.randomUUID().toString().substring(0, 8);
    final String co = insert("company", "code", code, "jurisdictiontype", "DE");
    final AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(co);
    /**
     * Both are company settings of control asset accounts; receivables becomes every customer's
     * nominal account, and downPayments the down payment account where one is given.
     */
    final String receivables = account("1400"), downPayments = account("1410");

    /**
     * Inserts a ledger item with the given code plus its setting for this company and returns the
     * setting's oid, which is what personal accounts reference and what entry.getAccount() is
     * compared with.
     */
    String account(String code) {
        return insert("nlitemcosetting", "oidcompany", co, "oidnlitem", insert("nlitem", "code", code, "accounttype", "ASSET",
                "accountcategory", "EARNEDPREPAYMENT", "controlaccount", "T"));
    }

    /** A term of type with one condition per {percentage, due days}. */
    String term(String type, int[]... conditions) {
        String term = insert("termofpayment", "code", code, "type", type);
        // Each condition is {percentage, due days}; seqno follows the array index, so the first
        // condition is number 0.
        for (int i = 0; i < conditions.length; i++) {
            insert("termofpaymentcond", "oidtermofpayment", term, "seqno", i, "duedays", conditions[i][1], "duemonth", 0,
                    "percentage", new BigDecimal(conditions[i][0]));
        }
        return term;
    }

    String customer(String code, String term, String downPaymentAccount, boolean oneOff) {
        // Every customer gets payment type BACS and analysis preset P1; P1 is what replaces the *
        // in the transferred analysis codes.
        return insert("personalaccount", "oidcompany", co, "code", code, "iscustomer", "T", "paymenttype", "BACS", "oidnominalaccount",
                receivables, "oiddownpayaccount", downPaymentAccount, "oidtermofpayment", term, "analpresets", "P1", "oneoffaccount",
                oneOff ? "T" : "F");
    }

    PersonalAccountEntry entry(String account) {
        InvoiceTransaction transaction = new InvoiceReceivableOrPayableTransaction(TransactionType.INVOICE_RECEIVABLE, company, 0);
        transaction.setDocumentDate(DateMapper.toDate("2026-03-01"));
        transaction.setTotal(new BigDecimal("200.00"));
        PersonalAccountEntry entry = new PersonalAccountEntry(transaction);
        // Cash entries pass null and get no account here, leaving the mapper to resolve it from
        // the open item's account code.
        if (account != null) {
            entry.setPersonalAccount(PersonalAccountPersistencyManager.getPersonalAccount(account));
        }
        return entry;
    }

    PersonalAccountEntry fill(String account, TransferInvoice invoice, TransferOpenItem... instalments) throws BusinessDomainException {
        PersonalAccountEntry entry = entry(account);
        TransferOpenItem item = new TransferOpenItem(PaymentTypeEnum.PTE_DEFAULT);
        item.setAnalysisCodes(new String[] {"*", "A2"});
        // The debit flag is the opposite of the credit note flag. The entry amount is 100.00 while
        // the transaction total is 200.00, and the instalment amounts asserted below are shares of
        // the 100.00.
        TransferPersonalAccountEntry transfer = new TransferPersonalAccountEntry(invoice, !invoice.getIsCreditnote(), new BigDecimal("100.00"),
                null, "R1", item);
        transfer.setInstalmentOIs(instalments);
        PAEntryMapper.fillPersonalAccountEntry(entry, transfer);
        return entry;
    }

    static TransferInvoice invoice(boolean creditNote, boolean downPaymentRequest) {
        return new TransferInvoice("X", null, creditNote, downPaymentRequest, false, false);
    }

    static void assertItems(PersonalAccountEntry entry, OpenItemType type, String... amounts) {
        OpenItem[] items = entry.getOpenItems();
        assertEquals(amounts.length, items.length);
        for (int i = 0; i < items.length; i++) {
            assertEquals(type, items[i].getOpenItemType());
            // A null expected amount means the item must have no original amount yet.
            assertEquals(amounts[i] == null ? null : new BigDecimal(amounts[i]), items[i].getOriginalAmount());
            // A lone item carries Integer.MIN_VALUE as its instalment number; several items are
            // numbered from 0 in array order.
            assertEquals(amounts.length == 1 ? Integer.MIN_VALUE : i, items[i].getInstalmentNumber());
            // Every item must carry P1 in place of * followed by A2, including instalments whose
            // own analysis codes were never set.
            assertArrayEquals(new String[] {"P1", "A2"}, items[i].getAnalysisCodes());
        }
    }

    @Test
    void fillsInvoicesWithInstalmentsCreditNotesAndDownPaymentRequests() throws Exception {
        // instalments by percentage: the main item keeps the rest, the others fall due after their days
        PersonalAccountEntry entry = fill(customer("C1", term("INSTALLMENT", new int[] {50, 0}, new int[] {30, 30}, new int[] {20, 61}), null, false),
                invoice(false, false));
        assertEquals(receivables, entry.getAccount().getObjectid());
        assertTrue(entry.getIsDebit());
        assertFalse(entry.getIsDownPayment());
        assertEquals("R1", entry.getDescription());
        // 50, 30 and 20 percent of the entry amount 100.00 give 50.00, 30.00 and 20.00; items 1
        // and 2 are due 30 and 61 days after the document date.
        assertItems(entry, OpenItemType.INVOICE, "50.00", "30.00", "20.00");
        assertEquals(DateMapper.toDate("2026-03-31"), entry.getOpenItems()[1].getDueDate());
        assertEquals(DateMapper.toDate("2026-05-01"), entry.getOpenItems()[2].getDueDate());

        // instalments by amount on a credit note: the transferred items, the term moves to the transaction
        String byAmount = term("INSTALLMENT_BY_AMOUNT", new int[] {0, 10});
        // Only first gets analysis codes and second uses PTE_CASH, yet assertItems still expects
        // P1 and A2 on both.
        TransferOpenItem first = new TransferOpenItem(PaymentTypeEnum.PTE_DEFAULT), second = new TransferOpenItem(PaymentTypeEnum.PTE_CASH);
        first.setAmounts(new BigDecimal("60.00"), null);
        second.setAmounts(new BigDecimal("40.00"), null);
        first.setAnalysisCodes(new String[] {"*", "A2"});
        String c2 = customer("C2", byAmount, null, false);
        entry = fill(c2, invoice(true, false), first, second);
        assertFalse(entry.getIsDebit());
        assertItems(entry, OpenItemType.CREDITNOTE, "60.00", "40.00");
        assertEquals(byAmount, ((InvoiceTransaction) entry.getTransaction()).getInstalmentTermOfPayment().getObjectid());
        assertNull(entry.getOpenItems()[0].getTermOfPayment());
        // without transferred instalments the amounts are to be entered by hand
        assertEquals(14, assertThrows(BusinessDomainException.class, () -> fill(c2, invoice(true, false))).getErrorNumber());

        // a down payment request: one item without instalments (its amount is set at saving), on the control account
        entry = fill(customer("C3", null, downPayments, false), invoice(false, true));
        assertEquals(receivables, entry.getAccount().getObjectid());
        assertItems(entry, OpenItemType.DOWN_PAYMENT_REQUEST, (String) null);
    }

    int refused(String code, String taxCode) {
        // Returns the error number of the BusinessDomainException that cash raises for this
        // account code and tax import code.
        return assertThrows(BusinessDomainException.class, () -> cash(code, taxCode)).getErrorNumber();
    }

    PersonalAccountEntry cash(String code, String taxCode) throws BusinessDomainException {
        // A customer cash transaction; the anonymous TransferSession reports 0 records not
        // imported instead of counting them.
        TransferTransaction transaction = new TransferTransaction("X", null);
        transaction.setType(TransferTransactionTypeEnum.TTTE_CASHTRANSACTION_CUSTOMER);
        transaction.setSession(new TransferSession(session) {
            @Override
            protected int countRecordsNotImported() {
                return 0;
            }
        });
        TransferOpenItem item = new TransferOpenItem(PaymentTypeEnum.PTE_CASH);
        // Only the account code is given, so the mapper must find the account itself; the address
        // fields supply a one-off address.
        item.setAccount(code, null);
        item.setAddress("SHORT", "Name", "Street 1", "12345", "Town", null);
        TransferPersonalAccountEntry transfer = new TransferPersonalAccountEntry(transaction, false, new BigDecimal("200.00"), null, "Receipt", item);
        // The tax code is passed by its import code, so cash("C4", code) resolves to the V19 row
        // inserted in the test, while NONE matches no row.
        transfer.setDownPayment(taxCode, new BigDecimal("5.00"));
        transfer.setAnalysisCodes(new String[] {"*", "A2"});
        PersonalAccountEntry entry = entry(null);
        PAEntryMapper.fillCashPersonalAccountEntry(entry, transfer);
        return entry;
    }

    String session;

    @Test
    void fillsCashReceiptsOnTheDownPaymentAccount() throws Exception {
        session = insert("transfersession", "type", "STE_FIXEDASSET", "state", "SSE_COMPLETED", "importapplication", "SHOP");
        String taxCode = insert("taxcode", "code", "V19", "importcode", code, "jurisdictiontype", "DE");
        customer("C4", null, downPayments, true);
        // C4 is a one-off customer with a down payment account, so the receipt is booked there as
        // a credit of 200.00, with a discount of 5.00 and its own one-off address.
        PersonalAccountEntry entry = cash("C4", code);
        assertEquals(downPayments, entry.getAccount().getObjectid());
        assertTrue(entry.getIsDownPayment());
        assertFalse(entry.getIsDebit());
        assertEquals(new BigDecimal("200.00"), entry.getEnteredAmount());
        OpenItem item = entry.getOpenItems()[0];
        assertEquals(OpenItemType.RECEIPT, item.getOpenItemType());
        assertTrue(item.getIsDownPayment());
        assertEquals(taxCode, item.getDownPaymentTaxCode().getObjectid());
        assertEquals(new BigDecimal("5.00"), item.getDownPaymentDiscountAmount());
        assertEquals("SHORT", item.getOneOffAccountAddress().getShortAddress());
        // assertSame requires the entry to hold the very address instance stored on the item.
        assertSame(item.getOneOffAccountAddress(), entry.getCustSupAddress());
        assertArrayEquals(new String[] {"P1", "A2"}, item.getAnalysisCodes());

        // an unknown tax code, a customer without down payment account, a transitory customer
        assertEquals(3, refused("C4", "NONE"));
        customer("C5", null, null, false);
        assertEquals(20, refused("C5", null));
        // S1 is a non-customer account that names C6 through oidtransitorycust, which makes C6 the
        // transitory customer meant above.
        insert("personalaccount", "oidcompany", co, "code", "S1", "iscustomer", "F", "oidtransitorycust",
                customer("C6", null, downPayments, false));
        assertEquals(19, refused("C6", null));
    }
}
