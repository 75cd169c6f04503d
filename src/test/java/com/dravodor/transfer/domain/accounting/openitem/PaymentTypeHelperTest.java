/*
 * Tests how PaymentTypeHelper derives an imported open item's mode of payment. It combines the
 * transferred payment type, the item's ESR or OCR-B data, the personal account's type and its
 * terms of payment. It refuses a mode the account's side does not allow with error number 3.
 */
package com.dravodor.transfer.domain.accounting.openitem;

import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.put;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.persistency.termofpayment.TermofpaymentContainer;
import com.dravodor.accounting.persistency.termofpaymentcond.TermofpaymentcondContainer;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;
import org.junit.jupiter.api.Test;

class PaymentTypeHelperTest {

    /**
     * Stores the payment type by enum name; iscustomer decides whether the account is a customer
     * or a supplier.
     */
    static String account(String oidCompany, String code, boolean customer, ModeOfPayment paymentType) {
        return put(new PersonalaccountContainer(), "oidcompany", oidCompany, "code", code, "iscustomer", customer, "paymenttype", paymentType.name());
    }

    /** A standard term of payment whose condition has that mode. */
    static String term(String code, ModeOfPayment mode) {
        // A standard term whose one condition, at seqno 0, carries the mode.
        String term = put(new TermofpaymentContainer(), "code", code, "type", "STANDARD");
        put(new TermofpaymentcondContainer(), "oidtermofpayment", term, "seqno", 0, "modeofpayment", mode.name());
        return term;
    }

    /**
     * Inserts the item and reloads it as a domain OpenItem by the oid put returns; the reference,
     * OCR-B data and term may each be null.
     */
    static OpenItem item(String oidAccount, String esrReference, String ocrB, String oidTerm) {
        return OpenItemPersistencyManager.getOpenItem(put(new OpenitemContainer(), "oidpersonalacc", oidAccount, "esrreference", esrReference,
                "ocrbdata", ocrB, "oidtermofpayment", oidTerm));
    }

    /**
     * Pairs the transferred type with the stored item, the two inputs the helper combines.
     */
    static ModeOfPayment type(PaymentTypeEnum transferred, OpenItem item) throws BusinessDomainException {
        return PaymentTypeHelper.getPaymentType(new TransferOpenItem(transferred), item);
    }

    @Test
    void derivesThePaymentTypeOfAnImportedItemAndRefusesOneTheAccountDoesNotAllow() throws BusinessDomainException {
        String oidCompany = put(new CompanyContainer(), "code", "PTH1");
        String customer = account(oidCompany, "C1", true, ModeOfPayment.DIRECT_DEBIT);
        String supplier = account(oidCompany, "S1", false, ModeOfPayment.CHECK);
        String cash = term("PTH1CASH", ModeOfPayment.CASH);

        // ESR or OCR-B data of a supplier item forces BACS over the transferred type
        assertEquals(ModeOfPayment.BACS, type(PaymentTypeEnum.PTE_CHEQUE, item(supplier, "ESR1", null, null)));
        assertEquals(ModeOfPayment.BACS, type(PaymentTypeEnum.PTE_DEFAULT, item(supplier, null, "OCRB1", null)));
        // not for a customer: the default type is the account's
        assertEquals(ModeOfPayment.DIRECT_DEBIT, type(PaymentTypeEnum.PTE_DEFAULT, item(customer, "ESR2", null, null)));
        // DEFAULT on a supplier without references gives the account's CHECK.
        assertEquals(ModeOfPayment.CHECK, type(PaymentTypeEnum.PTE_DEFAULT, item(supplier, null, null, null)));
        // An explicit CASH on a customer wins over the account's DIRECT_DEBIT.
        assertEquals(ModeOfPayment.CASH, type(PaymentTypeEnum.PTE_CASH, item(customer, null, null, null)));
        // unknown falls back to the terms of payment where their mode fits the side
        assertEquals(ModeOfPayment.CASH, type(PaymentTypeEnum.PTE_UNKNOWN, item(customer, null, null, cash)));
        // The same cash term does not fit a supplier, and an item with no term also gives UNKNOWN.
        assertEquals(ModeOfPayment.UNKNOWN, type(PaymentTypeEnum.PTE_UNKNOWN, item(supplier, null, null, cash)));
        assertEquals(ModeOfPayment.UNKNOWN, type(PaymentTypeEnum.PTE_UNKNOWN, item(customer, null, null, null)));

        // CASH is refused for a supplier and FACTORING for a customer, both with error number 3.
        assertEquals(3, assertThrows(BusinessDomainException.class,
                () -> type(PaymentTypeEnum.PTE_CASH, item(supplier, null, null, null))).getErrorNumber());
        assertEquals(3, assertThrows(BusinessDomainException.class,
                () -> type(PaymentTypeEnum.PTE_FACTORING, item(customer, null, null, null))).getErrorNumber());
    }
}
