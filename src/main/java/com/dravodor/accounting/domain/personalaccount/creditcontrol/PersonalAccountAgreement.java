/*
 * A fixed record of one payment agreement: the constructor stores its ten arguments in final
 * fields, and each getter returns one unchanged. Nothing is validated or derived, so null values
 * pass straight through.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A payment agreement with a customer (table persaccagreement_T).
 */
public class PersonalAccountAgreement {

    private final String mContact;
    private final ICurrency mCurrency;
    /**
     * The Date objects given for mDate and mPromisedDate are kept and returned themselves, so
     * changes to them through any reference show here.
     */
    private final Date mDate;
    private final String mNote;
    /**
     * The open and promised amounts are two separate values; nothing here relates or compares
     * them.
     */
    private final BigDecimal mOpenAmount;
    private final AgreementPaymentType mPaymentType;
    private final BigDecimal mPromisedAmount;
    private final Date mPromisedDate;
    private final AgreementState mState;
    private final boolean mTaskReminder;

    public PersonalAccountAgreement(String contact, ICurrency currency, Date date, String note, BigDecimal openAmount,
            AgreementPaymentType paymentType, BigDecimal promisedAmount, Date promisedDate, AgreementState state,
            boolean taskReminder) {
        mContact = contact;
        mCurrency = currency;
        mDate = date;
        mNote = note;
        mOpenAmount = openAmount;
        mPaymentType = paymentType;
        mPromisedAmount = promisedAmount;
        mPromisedDate = promisedDate;
        mState = state;
        mTaskReminder = taskReminder;
    }

    public String getContact() {
        return mContact;
    }

    public ICurrency getCurrency() {
        return mCurrency;
    }

    public Date getDate() {
        return mDate;
    }

    public String getNote() {
        return mNote;
    }

    public BigDecimal getOpenAmount() {
        return mOpenAmount;
    }

    public AgreementPaymentType getPaymentType() {
        return mPaymentType;
    }

    public BigDecimal getPromisedAmount() {
        return mPromisedAmount;
    }

    public Date getPromisedDate() {
        return mPromisedDate;
    }

    public AgreementState getState() {
        return mState;
    }

    /**
     * The reminder flag uses a get prefix rather than is, and callers must use it by this name.
     */
    public boolean getTaskReminder() {
        return mTaskReminder;
    }
}
