/*
 * Checks how ReturnDebitNoteAllocationManager matches a returned direct debit, booked as a bank
 * statement entry, to the one earlier payment it reverses. Each test starts from fresh rows: a
 * company, EUR and USD currencies, an EUR bank account, a customer, and two posting sessions, one
 * of them with a CSV ASCII format. Payments are found by the EREF reference in the reasons for
 * payment and by the amount left after charges. Charges come from a CHGS field or, in the ASCII
 * session, from OAMT. allocatedPayments is shared by the allocate calls within one test, so a
 * payment taken once is not matched again.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReturnDebitNoteAllocationManagerTest {

    /**
     * Every entry's conversion rate; for a non-EUR entry it also derives the base amount and the
     * base charges.
     */
    private static final BigDecimal RATE = new BigDecimal("1.1");
    private String company, eur, usd, bank, customer, session, asciiSession;
    /**
     * JUnit creates a new test instance for each method, so the map starts empty in every test.
     */
    private final Map<String, AllocationAmount> allocatedPayments = new HashMap<>();

    @BeforeEach
    void rows() {
        eur = insert("currency_T", "code", "EUR", "decimals", 2);
        usd = insert("currency_T", "code", "USD", "decimals", 2);
        company = insert("company_T", "code", UUID.randomUUID().toString().substring(0, 8));
        insert("financesetup_T", "oidcompany", company, "oidbasecurrency", eur);
        bank = insert("bankaccount_T", "oidcompany", company, "code", "BANK", "oidcurrency", eur);
        // Customer and debit flags are stored as "T"/"F" strings.
        customer = insert("personalaccount_T", "oidcompany", company, "code", "C1", "iscustomer", "T");
        session = insert("bankstatsession_T", "oidcompany", company, "oidbankaccount", bank);
        asciiSession = insert("bankstatsession_T", "oidcompany", company, "oidbankaccount", bank, "asciitransferformat", "CSV");
    }

    /** A customer's receipt of amount EUR with that reference, allocated and not returned; its allocation amount. */
    private String receipt(String reference, String amount) {
        return payment(customer, "F", eur, reference, amount, amount);
    }

    private String payment(String account, String isDebit, String currency, String reference, String amount,
            String baseAmount) {
        // The reference is what the EREF in the reasons is matched against; the first test shows
        // this works regardless of case ("e2e-rd1").
        String openItem = insert("openitem_T", "oidcompany", company, "oidpersonalacc", account, "isdebit", isDebit,
                "oidbankaccount", bank, "oidenteredcurrency", currency, "referencenumber", reference);
        String payment = insert("allocationamount_T", "oidopenitem", openItem, "isdebit", isDebit,
                "foreignsettlement", new BigDecimal(amount), "basesettlement", new BigDecimal(baseAmount));
        // An allocation of type DONE with status RPSE_NONE makes the payment allocated and not yet
        // returned.
        insert("openitemalloc_T", "oidcompany", company, "oidpayreceipt", payment,
                "allocationtype", PersistableEnumUtils.toSQLPropertyValue(InvoiceAllocationType.DONE),
                "retpaymstatus", "RPSE_NONE");
        return payment;
    }

    /** A stored entry of amount in currency with the charges field and reasons, allocated. */
    private BankStatementEntry allocate(String in, String currency, String amount, String charges, String reasons)
            throws BusinessDomainException {
        BigDecimal paid = new BigDecimal(amount);
        // For USD, the base amount is the amount × 1.1, for example 103.50 gives 113.85; for EUR
        // it is the amount itself.
        String oid = insert("bankstatentry_T", "oidpostingsession", in, "oidpaymentcurrency", currency,
                "paymentamount", paid, "paymentbaseamount", currency.equals(eur) ? paid : paid.multiply(RATE),
                "conversionrate", RATE, "reasonsforpayment", reasons);
        if (charges != null) {
            // The charges value uses a decimal comma, "3,50", and is read as 3.50.
            insert("bankstatfield_T", "oidbankstatentry", oid, "fieldcode", "CHGS", "fieldvalue", charges);
        }
        BankStatementEntry entry = new BankStatementEntry(oid);
        new ReturnDebitNoteAllocationManager(entry).allocate(allocatedPayments);
        return entry;
    }

    @Test
    void returnDebitNoteIsAllocatedToThePaymentItReversesOnlyOnce() throws BusinessDomainException {
        String payment = receipt("E2E-RD1", "100.00");
        receipt("E2E-RD1", "50.00");

        // -103.50 less charges of 3.50 leaves -100, which matches the 100.00 receipt and not the
        // 50.00 receipt with the same reference.
        BankStatementEntry entry = allocate(session, eur, "-103.50", "3,50", "RUECKLASTSCHRIFT EREF+e2e-rd1 \nSVWZ+X");
        assertEquals(BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE, entry.getErrorMessage());
        assertAmount("3.50", entry.getCharges());
        assertAmount("3.50", entry.getBaseCharges());
        assertTrue(entry.getIsReturnDebitNote());
        assertEquals(customer, entry.getPersonalAccount().getObjectid());
        assertEquals(BankStatementAllocationTypeEnum.BSATE_CUSTOMER, entry.getAllocationType());
        assertEquals(BankStatementEntryStateEnum.BSESE_ALLOCATED, entry.getEntryState());
        BankStatementOpenItem item = entry.getBankStatementOpenItems()[0];
        assertEquals(1, entry.getBankStatementOpenItems().length);
        assertTrue(allocatedPayments.containsKey(payment));
        assertEquals(payment, item.getAllocatedPayment().getObjectid());
        assertEquals(entry.getForeignSettlement(), item.getForeignSettlement());
        assertAmount("-100", entry.getForeignSettlement());
        assertAmount("-100", entry.getBaseSettlement());

        // the same payment, already taken by the entry before in this session
        BankStatementEntry again = allocate(session, eur, "-103.50", "3,50", "EREF+E2E-RD1");
        assertNotFound(again, "3.50");
    }

    @Test
    void aReturnedPaymentToASupplierInForeignCurrencyKeepsTheRoundingInTheBaseCharges() throws BusinessDomainException {
        String supplier = insert("personalaccount_T", "oidcompany", company, "code", "S1", "iscustomer", "F");
        // The base amount 110.02 differs from 100 × 1.1 = 110.00, which creates the rounding
        // difference checked below.
        payment(supplier, "T", usd, "E2E-RD4", "100.00", "110.02");

        BankStatementEntry entry = allocate(session, usd, "103.50", "3,50", "EREF+E2E-RD4");
        assertEquals(BankStatementAllocationTypeEnum.BSATE_SUPPLIER, entry.getAllocationType());
        assertEquals(supplier, entry.getPersonalAccount().getObjectid());
        // Base charges are the entry's base amount less the payment's base settlement, 113.85 −
        // 110.02 = 3.83, not 3.50 × 1.1 = 3.85.
        assertAmount("3.83", entry.getBaseCharges());
        assertAmount("100", entry.getForeignSettlement());
        assertAmount("110.02", entry.getBaseSettlement());
        // The open item is settled at the entry rate, 100 × 1.1 = 110.00.
        assertAmount("110.00", entry.getBankStatementOpenItems()[0].getBaseSettlement());
    }

    @Test
    void withoutOneMatchingPaymentTheEntryStaysUncleared() throws BusinessDomainException {
        String payment = receipt("E2E-RD2", "100.00");
        // ASCII: the charges are the amount less the original amount in the reasons for payment
        assertNotFound(allocate(asciiSession, eur, "-104.00", null, "OAMT+  99,00 EREF+E2E-RD2"), "5.00");
        assertNotFound(allocate(session, eur, "-103.50", "3,50", "EREF+OTHER"), "3.50");
        assertNotFound(allocate(session, eur, "-103.50", "3,50", "no reference"), "3.50");
        // two payments that match: ambiguous
        receipt("E2E-RD3", "100.00");
        receipt("E2E-RD3", "100.00");
        // Two equal receipts with the same reference are ambiguous, so neither is taken.
        assertNotFound(allocate(session, eur, "-103.50", "3,50", "EREF+E2E-RD3"), "3.50");
        // a payment that a bank statement entry took already
        insert("bankstatallocpay_T", "oidallocatedpaymen", payment);
        assertNotFound(allocate(asciiSession, eur, "-103.50", null, "EREF+E2E-RD2 OAMT+100,00"), "3.50");
        // foreign currency: the base charges are converted at the entry's rate
        BankStatementEntry foreign = allocate(session, usd, "-103.50", "3,50", "EREF+E2E-RD2");
        // 3.50 × 1.1 = 3.85, since no payment settlement is available to subtract.
        assertAmount("3.85", foreign.getBaseCharges());

        // With no CHGS field and an OAMT that is not a number, the charges cannot be worked out.
        BankStatementEntry noCharges = allocate(asciiSession, eur, "-103.50", null, "EREF+E2E-RD2 OAMT+abc");
        assertEquals(BankStatementErrorMessageEnum.BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED,
                noCharges.getErrorMessage());
        assertNull(noCharges.getCharges());
        // No allocate call in this test succeeded, so no payment was recorded.
        assertTrue(allocatedPayments.isEmpty());
    }

    /**
     * The state expected when an entry is recognised as a return debit note but no single payment
     * matches: uncleared, no account, no open items, no settlement.
     */
    private static void assertNotFound(BankStatementEntry entry, String charges) {
        assertEquals(BankStatementErrorMessageEnum.BSME_ALLOCATED_PAYMENTS_NOT_FOUND, entry.getErrorMessage());
        assertAmount(charges, entry.getCharges());
        assertTrue(entry.getIsReturnDebitNote());
        assertNull(entry.getPersonalAccount());
        assertEquals(BankStatementEntryStateEnum.BSESE_UNCLEARED, entry.getEntryState());
        assertEquals(0, entry.getBankStatementOpenItems().length);
        assertNull(entry.getForeignSettlement());
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "3.50" equals 3.5; the message shows both values if they
        // differ.
        assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
    }
}
