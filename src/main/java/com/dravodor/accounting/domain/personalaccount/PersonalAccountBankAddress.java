package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A bank address of a personal account (table persaccbankaddr_T), saved with its account.
 */
public class PersonalAccountBankAddress extends PersistentObject {

    private BankAddressType mBankAddressType;
    private boolean mIsDefault;
    private String mAccountNumber;
    String mSortCode;

    public PersonalAccountBankAddress(BankAddressType bankAddressType, boolean isDefault, String accountNumber) {
        setData(bankAddressType, isDefault, accountNumber);
    }

    PersonalAccountBankAddress(boolean readOnly) {
        super(readOnly);
    }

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
}
