package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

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

    public CashTransaction makeBankTransaction(Batch batch, FinancialYear financialYear, Date transactionDate)
            throws BusinessDomainException {
        boolean payingOut = mPayment.getFinancePaymentSession().isPayment();
        return new CashTransaction(batch, financialYear, transactionDate, mPayment.getBankAccount(),
                signed(mPayment.getAmount(), payingOut), signed(mPayment.getBaseAmount(), payingOut),
                mPayment.getLedgerType(), mPayment.getPersonalAccount(), mPayment.getNominalAccount(), mPayment.getObjectid());
    }

    private static BigDecimal signed(BigDecimal amount, boolean payingOut) {
        return payingOut ? BigDecimalMapper.negate(amount) : amount;
    }
}
