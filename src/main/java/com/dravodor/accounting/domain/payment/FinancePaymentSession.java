/*
 * A payment run with its company, code, bank account, direction, execution date and whitelist
 * flag. The public constructor builds a new run from a bank account, direction and date. The
 * package-private one takes an object id, and PaymentSessionPersistencyManager fills the fields in
 * load. Every getter of a stored field calls requireLoaded first, and isPayment reads through
 * getIsDirectDebit. getDomainKey joins the company code and the run code with a slash, for example
 * "100/PR01".
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;

import java.util.Date;

/**
 * A payment run (table paymentsession_T): the company, the company's bank account, its direction
 * and its execution date.
 */
public class FinancePaymentSession extends PaymentSession {

    AccountingCompany mAccountingCompany;
    String mCode;
    IBankAccount mBankAccount;
    boolean mIsDirectDebit;
    Date mExecuteDate;
    boolean mGeneratePaymentsWithoutWhitelistCheck;

    public FinancePaymentSession(IBankAccount bankAccount, boolean isDirectDebit, Date executeDate) {
        mBankAccount = bankAccount;
        mIsDirectDebit = isDirectDebit;
        mExecuteDate = executeDate;
    }

    /**
     * Only this package can create a run from an id; its fields stay empty until load runs.
     */
    FinancePaymentSession(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        PaymentSessionPersistencyManager.load(this);
    }

    @Override
    public String getDomainKey() {
        return getAccountingCompany().getCode() + "/" + getCode();
    }

    public AccountingCompany getAccountingCompany() {
        requireLoaded();
        return mAccountingCompany;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public IBankAccount getIBankAccount() {
        requireLoaded();
        return mBankAccount;
    }

    public boolean getIsDirectDebit() {
        requireLoaded();
        return mIsDirectDebit;
    }

    /** The run pays out; a direct debit run collects. */
    public boolean isPayment() {
        return !getIsDirectDebit();
    }

    /**
     * Always false in this class. The method is public and not final, so a subclass can return
     * true.
     */
    public boolean isGeneratePaymentSession() {
        return false;
    }

    public Date getExecuteDate() {
        requireLoaded();
        return mExecuteDate;
    }

    public boolean getGeneratePaymentsWithoutWhitelistCheck() {
        requireLoaded();
        return mGeneratePaymentsWithoutWhitelistCheck;
    }
}
