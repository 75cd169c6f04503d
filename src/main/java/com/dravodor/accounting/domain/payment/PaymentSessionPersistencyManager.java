/*
 * Reads payment runs in two steps. getPaymentSession reads the row once only to choose between
 * GeneratePaymentSession and FinancePaymentSession by isgenerate. load reads the row again to fill
 * the shared fields, plus the generate-only fields when the object is a GeneratePaymentSession.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.paymentsession.IPaymentsessionDao;
import com.dravodor.accounting.persistency.paymentsession.PaymentsessionContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads payment runs from paymentsession_T; a run with isgenerate is a GeneratePaymentSession.
 */
public class PaymentSessionPersistencyManager {

    private static final IPaymentsessionDao dao = UtilitiesManager.getBean("paymentsessionDao", IPaymentsessionDao.class);

    /** The run of that objectid, loaded at its first use. */
    public static FinancePaymentSession getPaymentSession(String objectid) {
        // Only the subclass is chosen here; the session's fields are set later by load.
        return PersistentObjectUtils.readRow(dao, objectid).isgenerate ? new GeneratePaymentSession(objectid) : new FinancePaymentSession(objectid);
    }

    static void load(FinancePaymentSession session) {
        PaymentsessionContainer c = PersistentObjectUtils.readRow(dao, session);
        session.mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
        session.mCode = c.code;
        // An empty bank account column leaves the run without a bank account.
        session.mBankAccount = StringMapper.isNullString(c.oidbankaccount) ? null
                : UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class).getBankAccount(c.oidbankaccount);
        session.mIsDirectDebit = c.isdirectdebit;
        session.mExecuteDate = c.executedate;
        session.mGeneratePaymentsWithoutWhitelistCheck = c.paywithoutwlcheck;
        // Generate-only columns are copied only onto a GeneratePaymentSession; for a plain run
        // they are ignored.
        if (session instanceof GeneratePaymentSession generate) {
            generate.mIsCustomerRepayment = c.iscustrepayment;
            generate.mMaxAmountPayment = c.maxamountpayment;
            generate.mPostDownPayments = c.postdownpayments;
            generate.mIgnoreNationalPaymentFormat = c.ignorenatpayformat;
        }
    }
}
