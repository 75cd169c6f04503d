/*
 * Holds the stored values of a finance payment in package-private fields and exposes them only
 * through getters, with no checks or derived values. There are no setters, so only code in this
 * package can write the fields. Fields stay null, or false for booleans, until that code fills
 * them.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;

import java.util.Date;

/**
 * The stored values of a finance payment, as its persistency manager reads them.
 */
public class FinancePaymentData {

    /**
     * Stays null until code in this package assigns it; no getter substitutes a default.
     */
    BankAccount mBankAccount;
    LedgerTypeEnum mLedgerType;
    NLAccountCompanySetting mNominalAccount;
    PersonalAccount mPersonalAccount;
    CashTransaction mCashTransaction;
    PaymentTransactionTypeEnum mPaymentTransactionType;
    String mPaymentTransactionCode;
    BillOfExchange mBillOfExchange;
    /**
     * Date objects are mutable and the getters return the held reference, so a caller changing a
     * returned date changes the stored value too. The same holds for every Date field here.
     */
    Date mDueDate;
    /**
     * Returned as it stands by isZ5a; false until set.
     */
    boolean mZ5a;
    String mProcessId;
    /**
     * The SEPA values from here down to mSepaLastUsage are kept independently of one another.
     * Nothing in this class requires a mandate date or type when a mandate is present.
     */
    String mSepaMandate;
    Date mSepaMandateDate;
    SepaDirectDebitTypeEnum mSepaDirectDebitType;
    /**
     * False until set, so a payment read without this value counts as not one-off.
     */
    boolean mSepaOneOffDirectDebit;
    Date mSepaLastUsage;
    Date mValidUntil;
    /**
     * The four whitelist values are separate fields. Nothing here keeps the state, check date,
     * request id and error code consistent with one another.
     */
    WhitelistCheckState mWhitelistCheckState;
    Date mWhitelistCheckedOn;
    String mWhitelistCheckRequestId;
    String mWhitelistCheckErrorCode;

    public BankAccount getBankAccount() {
        return mBankAccount;
    }

    public LedgerTypeEnum getLedgerType() {
        return mLedgerType;
    }

    public NLAccountCompanySetting getNominalAccount() {
        return mNominalAccount;
    }

    public PersonalAccount getPersonalAccount() {
        return mPersonalAccount;
    }

    public CashTransaction getCashTransaction() {
        return mCashTransaction;
    }

    public PaymentTransactionTypeEnum getPaymentTransactionType() {
        return mPaymentTransactionType;
    }

    public String getPaymentTransactionCode() {
        return mPaymentTransactionCode;
    }

    public BillOfExchange getBillOfExchange() {
        return mBillOfExchange;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public boolean isZ5a() {
        return mZ5a;
    }

    public String getProcessId() {
        return mProcessId;
    }

    public String getSepaMandate() {
        return mSepaMandate;
    }

    public Date getSepaMandateDate() {
        return mSepaMandateDate;
    }

    public SepaDirectDebitTypeEnum getSepaDirectDebitType() {
        return mSepaDirectDebitType;
    }

    public boolean isSepaOneOffDirectDebit() {
        return mSepaOneOffDirectDebit;
    }

    public Date getSepaLastUsage() {
        return mSepaLastUsage;
    }

    public Date getValidUntil() {
        return mValidUntil;
    }

    public WhitelistCheckState getWhitelistCheckState() {
        return mWhitelistCheckState;
    }

    public Date getWhitelistCheckedOn() {
        return mWhitelistCheckedOn;
    }

    public String getWhitelistCheckRequestId() {
        return mWhitelistCheckRequestId;
    }

    public String getWhitelistCheckErrorCode() {
        return mWhitelistCheckErrorCode;
    }
}
