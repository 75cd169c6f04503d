/*
 * Carries the values of one open item read from a transfer file until they are applied to the
 * accounting open item. Only the payment type is fixed at construction. Account codes, amounts,
 * texts, due date, analysis codes and the one-off address are set afterwards through grouped
 * setters, so each getter returns null until its setter has run. AddressMapper reads the address
 * getters and uses the company's country when the country code is null or empty.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An open item read from a transfer file.
 */
public class TransferOpenItem {

    private final PaymentTypeEnum mModeOfPayment;
    /**
     * Both account codes are set together by setAccount, so the pair always comes from the same
     * call.
     */
    private String mPersonalaccountID;
    private String mControlAccountID;
    /**
     * Amounts in base and in foreign currency, set together by setAmounts; neither is checked for
     * null or sign here.
     */
    private BigDecimal mBaseAmount;
    private BigDecimal mForeignAmount;
    private String mDetails;
    private String mNote;
    private Date mDueDate;
    /**
     * The array is stored and returned as given, not copied, so later changes by the caller show
     * through.
     */
    private String[] mAnalysisCodes;
    private String mShortAddress;
    private String mName;
    private String mStreet;
    private String mPostcode;
    private String mTown;
    /**
     * Import code of the country, not the country itself; null or empty means none was given.
     */
    private String mCountry;

    public TransferOpenItem(PaymentTypeEnum modeOfPayment) {
        mModeOfPayment = modeOfPayment;
    }

    public PaymentTypeEnum getModeOfPayment() {
        return mModeOfPayment;
    }

    /** The code of the personal account and the code of its control account. */
    public void setAccount(String personalaccountID, String controlAccountID) {
        mPersonalaccountID = personalaccountID;
        mControlAccountID = controlAccountID;
    }

    public String getPersonalaccountID() {
        return mPersonalaccountID;
    }

    public String getControlAccountID() {
        return mControlAccountID;
    }

    public void setAmounts(BigDecimal baseAmount, BigDecimal foreignAmount) {
        mBaseAmount = baseAmount;
        mForeignAmount = foreignAmount;
    }

    public BigDecimal getBaseAmount() {
        return mBaseAmount;
    }

    public BigDecimal getForeignAmount() {
        return mForeignAmount;
    }

    /** The direct debit or payment details and the note. */
    public void setTexts(String details, String note) {
        mDetails = details;
        mNote = note;
    }

    public String getDetails() {
        return mDetails;
    }

    public String getNote() {
        return mNote;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Date dueDate) {
        mDueDate = dueDate;
    }

    public String[] getAnalysisCodes() {
        return mAnalysisCodes;
    }

    public void setAnalysisCodes(String[] analysisCodes) {
        mAnalysisCodes = analysisCodes;
    }

    /** The one-off address; country is the import code of the country. */
    public void setAddress(String shortAddress, String name, String street, String postcode, String town, String country) {
        mShortAddress = shortAddress;
        mName = name;
        mStreet = street;
        mPostcode = postcode;
        mTown = town;
        mCountry = country;
    }

    public String getShortAddress() {
        return mShortAddress;
    }

    public String getName() {
        return mName;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public String getTown() {
        return mTown;
    }

    public String getCountry() {
        return mCountry;
    }
}
