/*
 * Tests how a stored payment of a payment run keeps its data, posts its bank transaction and
 * allocates the invoices it pays. Each test builds its rows through PaymentRows, or through Books
 * for real invoices, and loads the payment through GeneratePaymentPersistencyManager. Steps that
 * save or post run inside inService. Results are read back by SQL through PaymentRows.value. A
 * fresh world per test keeps company codes and runs apart, so tests do not depend on each other's
 * rows.
 */
package com.dravodor.accounting.domain.payment;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static com.dravodor.accounting.domain.payment.PaymentRows.date;
import static com.dravodor.accounting.domain.payment.PaymentRows.value;
import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationOpenItemMapper;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.Books;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.LiabilityCategory;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.invoiceallocation.InvoiceAllocationOpenItemStruct;
import com.dravodor.accounting.servantimpl.AccountingRightList;
import com.dravodor.base.esb.EsbException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class FinancePaymentTest {

    @Test
    void aStoredPaymentKeepsItsDataAndChangesOfItsBankDataNeedTheRight() throws BusinessDomainException {
        PaymentRows w = new PaymentRows(false);
        GeneratePayment payment = w.payment("bankaccountnumber", "111");
        String company = AccountingCompanyPersistencyManager.getAccountingCompany(w.company).getCode();
        // The expected key joins the company code, the run code "RUN", the payment's default
        // document date (not the run's execute date 2024-03-15), the ledger type and the
        // supplier's objectid.
        assertEquals(company + "/RUN/2024-03-10/LTE_PERSONALACCOUNT/" + w.supplier, payment.getDomainKey());

        AuthorizationToken token = new AuthorizationToken("clerk");
        // Without the right to change bank data, changing the account number from "111" or
        // changing the address is refused, while setting the unchanged "111" below passes.
        assertThrows(EsbException.class, () -> payment.setBankAccountNumber("222", token));
        assertThrows(EsbException.class, () -> payment.setPostalAddress(new PostalAddress("Other", "Main 1", "10115", "Berlin",
                null, null, null, null), token));
        payment.setBankAccountNumber("111", token);
        // Grants the clerk the bank data right for this company only, which is why the same call
        // with "222" now succeeds.
        insert("userright_T", "usercode", "clerk", "rightname", AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(),
                "oidcompany", w.company);
        payment.setBankAccountNumber("222", token);
        payment.setWhitelistCheckRequired();
        inService(payment::makeSaveable);

        GeneratePayment stored = GeneratePaymentPersistencyManager.getGeneratePayment(payment.getObjectid());
        assertEquals("222", stored.getBankAccountNumber());
        // The test expects NOT_REQUIRED to be stored for this saved payment, even though
        // setWhitelistCheckRequired was called before saving.
        assertEquals(WhitelistCheckState.NOT_REQUIRED, stored.getWhitelistCheckState());
        // An INVALID whitelist result is expected to set the payment's stop flag.
        stored.setWhitelistCheckResult(WhitelistCheckState.INVALID, "REQ-1", "E1");
        assertTrue(stored.getStop());

        // Builds a nominal item flagged as a control account on a liability, which
        // setNominalAccount must refuse.
        NLAccountCompanySetting control = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(insert("nlitemcosetting_T",
                "oidcompany", w.company, "oidnlitem", insert("nlitem_T", "code", "1600", "accounttype", "LIABILITY",
                        "accountcategory", LiabilityCategory.values()[0].name(), "controlaccount", true)));
        assertThrows(BusinessDomainException.class, () -> stored.setNominalAccount(control));
        assertEquals(w.supplier, stored.getPersonalAccount().getObjectid());
        // With the personal account cleared, saving fails with error number 1.
        stored.setPersonalAccount(null);
        BusinessDomainException noAccount = assertThrows(BusinessDomainException.class, () -> inService(stored::makeSaveable));
        assertEquals(1, noAccount.getErrorNumber());
    }

    @Test
    void postingAPaymentMakesItsBankTransaction() throws BusinessDomainException {
        PaymentRows w = new PaymentRows(false);
        GeneratePayment payment = w.payment("typeofpayment", "CHECK");
        inService(() -> {
            payment.makeSaveable();
            payment.post(new Batch(AccountingCompanyPersistencyManager.getAccountingCompany(w.company), "B1"));
        });
        // Posting links the payment to a cash transaction. This reads that link, then checks the
        // transaction's amount, supplier, payment, batch B1 and financial year in one query.
        String transaction = (String) value("SELECT oidcashtransaction FROM payment_T WHERE objectid = ?", payment.getObjectid());
        // A paid-out 100 is stored with a negative sign on the cash transaction.
        assertEquals(0, new BigDecimal("-100").compareTo((BigDecimal) value(
                "SELECT amount FROM cashtransaction_T WHERE objectid = ? AND oidpersonalacc = ? AND oidpayment = ? AND oidbatch IN "
                        + "(SELECT objectid FROM batch_T WHERE code = 'B1') AND oidfinancialyear IS NOT NULL",
                transaction, w.supplier, payment.getObjectid())));

        // A cheque number set later on the reloaded payment is expected to reach the cash
        // transaction already posted.
        inService(() -> GeneratePaymentPersistencyManager.getGeneratePayment(payment.getObjectid()).setChequeNumber(4711));
        assertEquals(4711, value("SELECT chequenumber FROM cashtransaction_T WHERE objectid = ?", transaction));

        GeneratePayment transfer = w.payment();
        // The default payment is a BACS transfer, so a cheque number is refused.
        assertThrows(EsbException.class, () -> transfer.setChequeNumber(1));
        // 2025-01-02 lies outside the world's only financial year, 2024.
        GeneratePayment outsideTheYear = w.payment("documentdate", date("2025-01-02"));
        BusinessDomainException noYear = assertThrows(BusinessDomainException.class,
                () -> inService(() -> outsideTheYear.post(new Batch(AccountingCompanyPersistencyManager.getAccountingCompany(w.company), "B2"))));
        // Posting outside a year fails with error 2, and afterwards no batch row B2 exists for the
        // company.
        assertEquals(2, noYear.getErrorNumber());
        assertNull(value("SELECT objectid FROM batch_T WHERE code = 'B2' AND oidcompany = ?", w.company));
    }

    @Test
    void postingAPaymentPostsBankAgainstItsAccountAndAllocatesTheInvoicesItPays() throws Exception {
        Books b = new Books("FPT1", "DE", "REJECT");
        NLAccountCompanySetting bank = Books.account(b.company.getObjectid(), "1200");
        InvoiceTransaction[] invoices = new InvoiceTransaction[2];
        inService(() -> {
            // The gross amounts 2900.00 and 1250.00 sum to 4150, the amount of the payment below,
            // so the supplier's balance can end at zero.
            invoices[0] = b.invoice(false, "P-1", "2436.97", "463.03", "2900.00");
            invoices[1] = b.invoice(false, "P-2", "1050.42", "199.58", "1250.00");
        });
        PaymentRows w = new PaymentRows(b, bank.getObjectid());
        Object[] dated = {"documentdate", date("2026-03-10"), "amount", new BigDecimal("4150"), "baseamount", new BigDecimal("4150")};
        GeneratePayment payment = w.payment(dated);
        String[] items = new String[2];
        for (int i = 0; i < 2; i++) {
            // Takes the first open item of each invoice's personal account entry and pays it in
            // full through a remittance row.
            items[i] = OpenItemPersistencyManager.getOpenItems(invoices[i].getPersonalAccountEntry())[0].getObjectid();
            PaymentRows.pay(payment.getObjectid(), items[i], i == 0 ? "2900" : "1250");
        }
        // A second payment goes to the expense nominal account: the personal account column is
        // overridden with null.
        GeneratePayment toExpense = w.payment(PaymentRows.with(dated, "ledgertype", "LTE_NOMINALACCOUNT", "oidpersonalacc", null,
                "oidnominalaccount", b.expense.getObjectid()));
        // Both payments are saved and posted into one shared batch B1 within a single inService
        // call.
        inService(() -> {
            Batch batch = new Batch(b.company, "B1");
            for (GeneratePayment p : new GeneratePayment[] {payment, toExpense}) {
                p.makeSaveable();
                p.post(batch);
            }
        });

        // COALESCE matches the personal account when set, otherwise the nominal account. This lets
        // one query check both supplier and expense lines; debit is "F" for credit and "T" for
        // debit.
        String posting = "SELECT enteredamount FROM nlentry_T WHERE oidtransaction = (SELECT oidcashtransaction FROM payment_T"
                + " WHERE objectid = ?) AND debit = ? AND COALESCE(oidpersonalacc, oidaccount) = ?";
        // Bank is credited 4150, and the supplier and expense accounts are each debited 4150.
        assertEquals(0, new BigDecimal("4150").compareTo((BigDecimal) value(posting, payment.getObjectid(), "F", bank.getObjectid())));
        assertEquals(0, new BigDecimal("4150").compareTo((BigDecimal) value(posting, payment.getObjectid(), "T", b.supplier.getObjectid())));
        assertEquals(0, new BigDecimal("4150").compareTo((BigDecimal) value(posting, toExpense.getObjectid(), "T", b.expense.getObjectid())));
        // Invoices of 2900 and 1250 against a payment of 4150 leave the supplier's balance at 0.
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) b.balance(b.supplier)));
        // The allocation is found through the first invoice's open item; it also holds the second
        // item and the payment's own item.
        OpenItemAllocation allocation = OpenItemAllocationPersistencyManager.getOpenItemAllocation((String) value(
                "SELECT oidallocation FROM allocationamount_T WHERE oidopenitem = ?", items[0]));
        List<String> allocated = new ArrayList<>();
        for (InvoiceAllocationOpenItemStruct s : InvoiceAllocationOpenItemMapper.toIdl(allocation.getAllocationAmounts(), false, null, null)) {
            // Each entry becomes "objectid amount sign", where the sign is 0 when the item's open
            // amount is zero. For example, a fully settled invoice item gives "id -2900 0".
            allocated.add(s.oidTsOpenItem.objectid + " " + new BigDecimal(s.baseSettlementAmount).stripTrailingZeros().toPlainString()
                    + " " + BigDecimal.ZERO.compareTo(OpenItemPersistencyManager.getOpenItem(s.oidTsOpenItem.objectid).getOpenAmount()));
        }
        String paymentItem = allocation.getPaymentReceipt().getOpenItem().getObjectid();
        // Invoice items settle with negative amounts and the payment's item with +4150. Every item
        // ends fully cleared; the TreeSet comparison ignores order.
        assertEquals(new TreeSet<>(List.of(items[0] + " -2900 0", items[1] + " -1250 0", paymentItem + " 4150 0")), new TreeSet<>(allocated));
    }
}
