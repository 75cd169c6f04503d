/*
 * Checks that the German SEPA exporter reports version DE_33 and picks the version 3.3 service by
 * the session's direction: a credit-transfer session gets SepaCreditService33 and a direct-debit
 * session gets SepaDebitService33.
 */
package de.dravodor.accounting.domain.payment.sepa;

import static com.dravodor.framework.domain.payment.sepa.SepaTestData.date;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SepaVersionManager.SepaVersion;

import de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit.SepaCreditService33;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit.SepaDebitService33;

import org.junit.jupiter.api.Test;

class SepaPaymentExporterDETest {

    private static SepaPaymentExporterDE exporter(boolean directDebit) throws Exception {
        // The boolean chooses direct debit; the bank account is built from null and the execution
        // date is fixed through SepaTestData.
        return new SepaPaymentExporterDE(new FinancePaymentSession(new BankAccount(null), directDebit, date("2024-03-15")));
    }

    @Test
    void givesThe33ServiceOfTheRunsDirection() throws Exception {
        SepaPaymentExporterDE credit = exporter(false);
        assertEquals(SepaVersion.DE_33, credit.getSepaVersion());
        assertEquals(SepaCreditService33.class, credit.getSepaService().getClass());
        assertEquals(SepaDebitService33.class, exporter(true).getSepaService().getClass());
    }
}
