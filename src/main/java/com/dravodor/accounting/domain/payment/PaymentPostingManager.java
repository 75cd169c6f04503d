package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Posts a payment: makes its bank transaction on the company's bank account against the payment's
 * account. Money paid out leaves the bank account and is posted negative; money collected positive.
 */
public class PaymentPostingManager {

    private final FinancePayment mPayment;

    public PaymentPostingManager(FinancePayment payment) {
        mPayment = payment;
    }

    public CashTransaction makeBankTransaction(Batch batch, FinancialYear financialYear, Date transactionDate) {
        boolean payingOut = mPayment.getFinancePaymentSession().isPayment();
        return new CashTransaction(mPayment.getFinancePaymentSession().getAccountingCompany().getObjectid(),
                batch.getObjectid(), financialYear.getObjectid(), transactionDate,
                PersistentObjectUtils.getObjectidForContainer(mPayment.getBankAccount()),
                signed(mPayment.getAmount(), payingOut), signed(mPayment.getBaseAmount(), payingOut),
                mPayment.getLedgerType().name(),
                PersistentObjectUtils.getObjectidForContainer(mPayment.getPersonalAccount()),
                PersistentObjectUtils.getObjectidForContainer(mPayment.getNominalAccount()));
    }

    private static BigDecimal signed(BigDecimal amount, boolean payingOut) {
        return payingOut ? BigDecimalMapper.negate(amount) : amount;
    }
}
