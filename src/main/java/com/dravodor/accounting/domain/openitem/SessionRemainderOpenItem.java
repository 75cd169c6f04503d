/*
 * Holds the values of a remainder open item entered in a payment session and derives two more from
 * them: its open item type from the sign of the amount, and its debit or credit side from that
 * type and the kind of personal account. getOpenItemType decides the type, and getIsDebit maps
 * that type onto OpenItemType and lets OpenItemHelper choose the side, never as a reversal. Every
 * other member is a plain getter or setter with no checks, so any field may be null until set.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A remainder open item entered in a payment session: what stays open of a payment. A negative
 * amount is a remainder credit note.
 */
public class SessionRemainderOpenItem {

    /**
     * The account whose customer or supplier kind decides the side in getIsDebit. It must be set
     * before getIsDebit is called, because isCustomer is called on it.
     */
    private PersonalAccount mPersonalAccount;
    private ICurrency mCurrency;
    private String mReferenceNumber;
    private String mProcessID;
    private String mSequenceNumber;
    private TaxCode mTaxCode;
    private Date mDocumentDate;
    private Date mTaxDate;
    /**
     * Signed amount. Its sign alone chooses between remainder invoice and remainder credit note.
     */
    private BigDecimal mAmount;
    private ConversionRate mConversionRate;
    /**
     * Stored as set. Nothing here derives it from mAmount and mConversionRate or checks it against
     * them.
     */
    private BigDecimal mBaseAmount;
    private CustSupAddress mOneOffAccountAddress;
    /**
     * The array is held and returned as the same reference, so a caller changing its elements
     * changes the stored codes.
     */
    private String[] mAnalysisCodes;
    private Date mWithholdDirectDebitOrPaymentToDate;
    private Date mValueDate;
    private ITermOfPayment mTermOfPayment;
    private String mNote;
    private Date mDueDate;
    private PaymentTypeEnum mPaymentType;
    private PersonalAccountBankAddress mBankAddress;
    private String mDirectDebitOrPaymentDetails;
    private Date mWithholdReminderToDate;
    /**
     * False until set.
     */
    private boolean mForcedPayment;

    public OpenItemTypeEnum getOpenItemType() {
        // Only a negative signum gives a remainder credit note. A null or zero amount gives a
        // remainder invoice. For example, -50 gives OITE_REMAINDER_CREDITNOTE, and 50 or null
        // gives OITE_REMAINDER_INVOICE.
        return mAmount != null && mAmount.signum() < 0 ? OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE : OpenItemTypeEnum.OITE_REMAINDER_INVOICE;
    }

    /** The side of its type for the account: a customer's remainder invoice is debit. */
    public boolean getIsDebit() {
        // The value of OpenItemTypeEnum is used as an index into OpenItemType.values(), so the two
        // numberings must agree (REMAINDER_INVOICE is ordinal 4 and REMAINDER_CREDITNOTE ordinal
        // 5). Traced for a customer with amount -50: remainder credit note, so debit = !isCustomer
        // = false, and a reversal flag of false leaves it credit. A supplier with amount 50 falls
        // to the default branch, so debit = isCustomer = false.
        return OpenItemHelper.getIsDebitForOpenItemWithoutTransaction(OpenItemType.values()[getOpenItemType().value()],
                mPersonalAccount.isCustomer(), false);
    }

    public PersonalAccount getPersonalAccount() {
        return mPersonalAccount;
    }

    public void setPersonalAccount(PersonalAccount value) {
        mPersonalAccount = value;
    }

    public ICurrency getCurrency() {
        return mCurrency;
    }

    public void setCurrency(ICurrency value) {
        mCurrency = value;
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public void setReferenceNumber(String value) {
        mReferenceNumber = value;
    }

    public String getProcessID() {
        return mProcessID;
    }

    public void setProcessID(String value) {
        mProcessID = value;
    }

    public String getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(String value) {
        mSequenceNumber = value;
    }

    public TaxCode getTaxCode() {
        return mTaxCode;
    }

    public void setTaxCode(TaxCode value) {
        mTaxCode = value;
    }

    public Date getDocumentDate() {
        return mDocumentDate;
    }

    public void setDocumentDate(Date value) {
        mDocumentDate = value;
    }

    public Date getTaxDate() {
        return mTaxDate;
    }

    public void setTaxDate(Date value) {
        mTaxDate = value;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal value) {
        mAmount = value;
    }

    public ConversionRate getConversionRate() {
        return mConversionRate;
    }

    public void setConversionRate(ConversionRate value) {
        mConversionRate = value;
    }

    public BigDecimal getBaseAmount() {
        return mBaseAmount;
    }

    public void setBaseAmount(BigDecimal value) {
        mBaseAmount = value;
    }

    public CustSupAddress getOneOffAccountAddress() {
        return mOneOffAccountAddress;
    }

    public void setOneOffAccountAddress(CustSupAddress value) {
        mOneOffAccountAddress = value;
    }

    public String[] getAnalysisCodes() {
        return mAnalysisCodes;
    }

    public void setAnalysisCodes(String[] value) {
        mAnalysisCodes = value;
    }

    public Date getWithholdDirectDebitOrPaymentToDate() {
        return mWithholdDirectDebitOrPaymentToDate;
    }

    public void setWithholdDirectDebitOrPaymentToDate(Date value) {
        mWithholdDirectDebitOrPaymentToDate = value;
    }

    public Date getValueDate() {
        return mValueDate;
    }

    public void setValueDate(Date value) {
        mValueDate = value;
    }

    public ITermOfPayment getTermOfPayment() {
        return mTermOfPayment;
    }

    public void setTermOfPayment(ITermOfPayment value) {
        mTermOfPayment = value;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String value) {
        mNote = value;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Date value) {
        mDueDate = value;
    }

    public PaymentTypeEnum getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(PaymentTypeEnum value) {
        mPaymentType = value;
    }

    public PersonalAccountBankAddress getBankAddress() {
        return mBankAddress;
    }

    public void setBankAddress(PersonalAccountBankAddress value) {
        mBankAddress = value;
    }

    public String getDirectDebitOrPaymentDetails() {
        return mDirectDebitOrPaymentDetails;
    }

    public void setDirectDebitOrPaymentDetails(String value) {
        mDirectDebitOrPaymentDetails = value;
    }

    public Date getWithholdReminderToDate() {
        return mWithholdReminderToDate;
    }

    public void setWithholdReminderToDate(Date value) {
        mWithholdReminderToDate = value;
    }

    public boolean getForcedPayment() {
        return mForcedPayment;
    }

    public void setForcedPayment(boolean value) {
        mForcedPayment = value;
    }
}
