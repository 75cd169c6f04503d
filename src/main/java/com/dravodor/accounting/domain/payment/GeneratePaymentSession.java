package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;

import java.math.BigDecimal;

/**
 * A payment run that generates its payments from the open items: its limits and options.
 */
public class GeneratePaymentSession extends FinancePaymentSession {

    boolean mIsCustomerRepayment;
    BigDecimal mMaxAmountPayment;
    boolean mPostDownPayments;
    boolean mIgnoreNationalPaymentFormat;

    GeneratePaymentSession(String objectid) {
        super(objectid);
    }

    @Override
    public boolean isGeneratePaymentSession() {
        return true;
    }

    public AccountingCompany getCompany() {
        return getAccountingCompany();
    }

    public FinanceSetup getFinanceSetup() {
        return getAccountingCompany().getFinanceSetup();
    }

    public boolean getIsCustomerRepayment() {
        requireLoaded();
        return mIsCustomerRepayment;
    }

    /** The largest base amount a payment may have; null for no limit. */
    public BigDecimal getMaxAmountPayment() {
        requireLoaded();
        return mMaxAmountPayment;
    }

    public boolean getPostDownPayments() {
        requireLoaded();
        return mPostDownPayments;
    }

    public boolean getIgnoreNationalPaymentFormat() {
        requireLoaded();
        return mIgnoreNationalPaymentFormat;
    }
}
