/*
 * Holds one bank address of a personal account. The type, default flag and account number come
 * through setData. The other fields are package-private so that
 * PersonalAccountBankAddressPersistencyManager.make can fill them straight from a row.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A bank address of a personal account (table persaccbankaddr_T), saved with its account.
 */
public class PersonalAccountBankAddress extends PersistentObject {

    private BankAddressType mBankAddressType;
    private boolean mIsDefault;
    private String mAccountNumber;
    /**
     * Neither constructor sets these; only make in the persistency manager fills them, from a row.
     */
    BankData mBankData;
    ICurrency mCurrency;
    String mDeviatingOwner;
    String mPostChequeAccount;
    Date mSepaLastUsage;
    String mSepaMandate;
    Date mSepaMandateDate;
    boolean mBasicDirectDebit;
    boolean mOneOffDirectDebit;
    /**
     * Has no getter; save reads it directly within the package, and it stays null for an address
     * made with the public constructor.
     */
    String mSortCode;

    /**
     * Builds an address in memory only; save inserts any address whose objectid is null and
     * updates the others.
     */
    public PersonalAccountBankAddress(BankAddressType bankAddressType, boolean isDefault, String accountNumber) {
        setData(bankAddressType, isDefault, accountNumber);
    }

    PersonalAccountBankAddress(boolean readOnly) {
        super(readOnly);
    }

    /**
     * Empty because make sets every field at once, so nothing is left to read later.
     */
    @Override
    protected void load() {
    }

    void setData(BankAddressType bankAddressType, boolean isDefault, String accountNumber) {
        mBankAddressType = bankAddressType;
        mIsDefault = isDefault;
        mAccountNumber = accountNumber;
    }

    public BankAddressType getBankAddressType() {
        return mBankAddressType;
    }

    public boolean getIsDefault() {
        return mIsDefault;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public BankData getBankData() {
        return mBankData;
    }

    public ICurrency getCurrency() {
        return mCurrency;
    }

    public String getDeviatingOwner() {
        return mDeviatingOwner;
    }

    public String getPostChequeAccount() {
        return mPostChequeAccount;
    }

    public Date getSepaLastUsage() {
        return mSepaLastUsage;
    }

    public String getSepaMandate() {
        return mSepaMandate;
    }

    public Date getSepaMandateDate() {
        return mSepaMandateDate;
    }

    /** A SEPA core direct debit, else business to business. */
    public boolean getBasicDirectDebit() {
        return mBasicDirectDebit;
    }

    public boolean getOneOffDirectDebit() {
        return mOneOffDirectDebit;
    }
}
