package com.dravodor.accounting.domain.payment;

import com.dravodor.interfaces.IBankAccount;

import java.util.Date;

/**
 * A payment run: the company's bank account, its direction and its execution date.
 */
public class FinancePaymentSession {

    private final IBankAccount bankAccount;
    private final boolean isDirectDebit;
    private final Date executeDate;

    public FinancePaymentSession(IBankAccount bankAccount, boolean isDirectDebit, Date executeDate) {
        this.bankAccount = bankAccount;
        this.isDirectDebit = isDirectDebit;
        this.executeDate = executeDate;
    }

    public IBankAccount getIBankAccount() {
        return bankAccount;
    }

    public boolean getIsDirectDebit() {
        return isDirectDebit;
    }

    public Date getExecuteDate() {
        return executeDate;
    }
}
