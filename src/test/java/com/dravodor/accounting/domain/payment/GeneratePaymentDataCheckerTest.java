/*
 * Tests GeneratePaymentDataChecker on payments built by PaymentRows and Books. checkForErrors
 * returns a list of error codes, and the tests compare that list in order, so the order of the
 * checks matters. checkFreeForPayment and checkPersonalAccount throw BusinessDomainException
 * instead; assertRefused compares the exception's domain and number as one string. Default rows
 * describe a valid SEPA transfer of 100 EUR, and each case changes only the columns it needs.
 */
package com.dravodor.accounting.domain.payment;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static com.dravodor.accounting.domain.payment.PaymentRows.date;
import static com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum.*;
import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.Books;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class GeneratePaymentDataCheckerTest {

    private static List<GeneratePaymentErrormessageEnum> errors(GeneratePayment payment) {
        // Builds a new checker per payment; the test reads only its error list.
        return new GeneratePaymentDataChecker(payment).checkForErrors();
    }

    private static void assertRefused(String domain, int number, Executable check) {
        BusinessDomainException e = assertThrows(BusinessDomainException.class, check);
        // Joining domain and number gives one message showing both when either differs.
        assertEquals(domain + " " + number, e.getDomain() + " " + e.getErrorNumber());
    }

    @Test
    void aCleanSepaTransferHasNoErrorsAndIsFreeForPayment() throws BusinessDomainException {
        PaymentRows w = new PaymentRows(false);
        GeneratePayment payment = w.payment();
        // A remittance of 100 equals the payment's amount, so the release and account checks pass
        // without throwing.
        w.remittance(payment.getObjectid(), w.supplier, "100");
        GeneratePaymentDataChecker checker = new GeneratePaymentDataChecker(payment);
        assertEquals(List.of(), checker.checkForErrors());
        checker.checkFreeForPayment();
        checker.checkPersonalAccount();
    }

    @Test
    void eachFaultOfAPaymentIsListed() {
        // withhold on the supplier gives the blocked error, and 10000.01 exceeds the run's limit
        // of 10000.
        PaymentRows w = new PaymentRows(false, "withhold", true);
        // validuntil 2024-03-14 is one day before the run's execute date 2024-03-15. "DE00123"
        // gives the IBAN error, and the reverse factoring flag gives both factoring errors.
        assertEquals(List.of(GPET_SUPPLIER_BLOCKED, GPET_PAYMENTAMOUNT_EXCEEDS_LIMIT, GPET_DUE_DATE_MISSING,
                GPET_BANK_ADDRESS_IS_NO_LONGER_VALID, GPET_BANK_DATA_FOR_BILL_MISSING, GPET_IBAN_IS_INCORRECT,
                GPET_FACTORING_SUPPLIER_MISSING, GPET_NUMBER_AT_FACTORING_COMPANY_MISSING),
                errors(w.payment("baseamount", new BigDecimal("10000.01"), "typeofpayment", "BILL_OF_EXCHANGE",
                        "shortaddressowner", "DE00123", "validuntil", date("2024-03-14"), "isreversefactoring", true)));
        PaymentRows clean = new PaymentRows(false);
        // A street of one space counts as incomplete for a cheque, as does an amount of zero.
        assertEquals(List.of(GPET_PAYMENTAMOUNT_IS_ZERO_OR_NEGATIVE, GPET_CHEQUEADDRESS_NOT_COMPLETE),
                errors(clean.payment("amount", BigDecimal.ZERO, "typeofpayment", "CHECK", "street", " ")));
        assertEquals(List.of(GPET_UNKNOWN_PAYMENT_TYPE), errors(clean.payment("typeofpayment", "CASH")));
        // A foreign (PL) bank country with no IBAN gives two errors. A domestic payment without
        // IBAN instead needs an account number, as the next case shows.
        assertEquals(List.of(GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_SUPPLIER, GPET_IBAN_IS_MISSING),
                errors(clean.payment("shortaddressowner", null, "oidbankcountry", clean.pl)));
        assertEquals(List.of(GPET_BANKACCOUNTNUMBER_MISSING),
                errors(clean.payment("shortaddressowner", null, "bankaccountnumber", null)));
    }

    @Test
    void aSepaDirectDebitMandateLapses36MonthsAfterItsLastUse() {
        // true makes the world's run a direct debit run.
        PaymentRows w = new PaymentRows(true);
        Object[] debit = {"typeofpayment", "DIRECT_DEBIT", "sepamandate", "M1", "sepamandatedate", date("2019-01-01")};
        // The run executes 2024-03-15, and 36 months earlier is 2021-03-15. A last use on
        // 2021-03-14 lapses, while 2021-03-15 does not.
        assertEquals(List.of(GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO),
                errors(w.payment(PaymentRows.with(debit, "sepalastusage", date("2021-03-14")))));
        assertEquals(List.of(), errors(w.payment(PaymentRows.with(debit, "sepalastusage", date("2021-03-15")))));
        // With no last use, the mandate dated 2019-01-01 still gives the lapse error.
        assertEquals(List.of(GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO), errors(w.payment(debit)));
        // A one-off mandate with any recorded last use is reported as already used.
        assertEquals(List.of(GPET_ONE_OFF_DIRECT_DEBIT_HAS_ALREADY_BEEN_USED),
                errors(w.payment(PaymentRows.with(debit, "sepalastusage", date("2024-01-01"), "sepaoneoffdd", true))));
        assertEquals(List.of(GPET_FOR_FOREIGN_CUSTOMERS_ONLY_SEPA_DIRECT_DEBIT_IS_ALLOWED,
                GPET_SEPA_MANDATE_IS_MISSING_IN_BANK_ADDRESS, GPET_SEPA_MANDATE_DATE_IS_MISSING_IN_BANK_ADDRESS),
                errors(w.payment("typeofpayment", "DIRECT_DEBIT", "oidbankcountry", w.pl)));
    }

    @Test
    void aPaymentToBeCheckedAgainstTheWhitelistNeedsATaxNumberAndACorrectAccount() {
        PaymentRows w = new PaymentRows(false);
        // With the state NOT_CHECKED, the test expects the tax number error for this value and the
        // account error for number "123" with this sorting code.
        assertEquals(List.of(GRET_WHITE_LIST_UNCHECKED_PAYMENT, GRET_MISSING_TAX_NUMBER_FOR_WHITELIST_CHECK,
                GRET_BANK_ACCOUNT_NUMBER_IS_INCORRECT), errors(w.payment("wlcheckstate", "NOT_CHECKED", "taxnumber", "1234563219",
                "shortaddressowner", null, "bankaccountnumber", "123", "banksortingcode", "37040044")));
        // An INVALID state with this formatted tax number yields no error at all.
        assertEquals(List.of(), errors(w.payment("wlcheckstate", "INVALID", "taxnumber", "PL 123-456-32-18")));
    }

    @Test
    void theOpenItemsOfASplitPaymentAndOfThePurchaseRegisterAreChecked() {
        PaymentRows w = new PaymentRows(false);
        GeneratePayment noTax = w.payment("issplitpayment", true);
        w.remittance(noTax.getObjectid(), w.supplier, "100");
        // The open item of the remittance has no tax amount and no tax number, giving all three
        // split payment errors.
        assertEquals(List.of(GRET_SPLIT_PAYMENT_ONLY_FOR_INVOICES_IN_BASE_CURRENCY_WITH_TAX_POSSIBLE,
                GRET_SPLIT_PAYMENT_VAT_IS_MISSING, GRET_TAX_NUMBER_IS_MISSING), errors(noTax));
        GeneratePayment unverified = w.payment("issplitpayment", true);
        // The company setup blocks purchase register invoices, so the status
        // POSTED_WITHOUT_VERIFICATION blocks the item. A tax amount and tax number alone do not
        // clear the split payment VAT error.
        w.remittance(unverified.getObjectid(), w.supplier, "100", "taxamount", new BigDecimal("19"), "taxnumber", "1234563218",
                "purchaseregstatus", PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION.persistentValue());
        assertEquals(List.of(GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED, GRET_SPLIT_PAYMENT_VAT_IS_MISSING),
                errors(unverified));
    }

    @Test
    void theOpenItemOfASavedInvoiceIsPaidWhileThePurchaseRegisterBlocks() throws BusinessDomainException {
        Books b = new Books("GPC1", "DE", "REJECT");
        InvoiceTransaction[] invoice = new InvoiceTransaction[1];
        inService(() -> invoice[0] = b.invoice(false, "P-1", "100.00", "19.00", "119.00"));
        OpenItem item = OpenItemPersistencyManager.getOpenItems(invoice[0].getPersonalAccountEntry())[0];
        // An invoice posted through Books gives its open item no register status, so the register
        // block does not apply and release passes.
        assertNull(item.getPurchaseInvoiceRegisterStatus());
        GeneratePayment payment = new PaymentRows(b, null).payment("documentdate", date("2026-03-10"), "amount", new BigDecimal("119"),
                "baseamount", new BigDecimal("119"), "bankaccountnumber", "111");
        PaymentRows.pay(payment.getObjectid(), item.getObjectid(), "119");
        new GeneratePaymentDataChecker(payment).checkFreeForPayment();
    }

    @Test
    void releaseIsRefusedForAStoppedPaymentAndOneOverTheLimit() {
        PaymentRows w = new PaymentRows(false);
        // A stopped payment is refused with Payment 5. A stopped payment that is also over the
        // limit reports Payment 3.
        assertRefused("Payment", 5, () -> new GeneratePaymentDataChecker(w.payment("stop", true)).checkFreeForPayment());
        assertRefused("Payment", 3, () -> new GeneratePaymentDataChecker(
                w.payment("stop", true, "baseamount", new BigDecimal("10000.01"))).checkFreeForPayment());
        GeneratePayment wrongSum = w.payment();
        w.remittance(wrongSum.getObjectid(), w.supplier, "60");
        // Remitting 60 against a payment of 100 is refused under domain FinancePayment, number 5.
        assertRefused("FinancePayment", 5, () -> new GeneratePaymentDataChecker(wrongSum).checkFreeForPayment());
    }

    @Test
    void aRemittanceMustBeOfAnOpenItemOfThePaymentsAccountInTheRunsCompany() throws BusinessDomainException {
        PaymentRows w = new PaymentRows(false);
        PaymentRows other = new PaymentRows(false);
        GeneratePayment foreign = w.payment();
        other.remittance(foreign.getObjectid(), other.supplier, "100");
        // The open item belongs to another world's company and supplier, giving error 1.
        assertRefused("OpenItemAllocation", 1, () -> new GeneratePaymentDataChecker(foreign).checkPersonalAccount());

        String child = w.account("oidparentaccount", w.supplier, "ischildaccount", true);
        GeneratePayment ofChild = w.payment();
        w.remittance(ofChild.getObjectid(), child, "100");
        // An item of a child account is refused with 3 unless the payment has withsubaccounts set.
        assertRefused("OpenItemAllocation", 3, () -> new GeneratePaymentDataChecker(ofChild).checkPersonalAccount());
        GeneratePayment withSubAccounts = w.payment("withsubaccounts", true);
        w.remittance(withSubAccounts.getObjectid(), child, "100");
        new GeneratePaymentDataChecker(withSubAccounts).checkPersonalAccount();

        String association = insert("persaccasso_T", "code", "GROUP");
        insert("persaccassorel_T", "oidpersaccasso", association, "oidpersonalacc", child);
        GeneratePayment ofAssociation = w.payment("oidpersaccassoc", association);
        w.remittance(ofAssociation.getObjectid(), child, "100");
        // An item of an account in the payment's association passes, while an item of an account
        // outside it gives 2.
        new GeneratePaymentDataChecker(ofAssociation).checkPersonalAccount();
        GeneratePayment outsideAssociation = w.payment("oidpersaccassoc", association);
        w.remittance(outsideAssociation.getObjectid(), w.account(), "100");
        assertRefused("OpenItemAllocation", 2, () -> new GeneratePaymentDataChecker(outsideAssociation).checkPersonalAccount());
    }
}
