/*
 * Immutable holder of a bank's name, routing codes and postal address. All values are fixed in the
 * constructor and read through getters.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.framework.basictypes.addresses.PostalAddress;

/**
 * A bank with its address (table bankdata_T).
 */
public class BankData {

    private final String mAbaNumber;
    private final String mBankbranch;
    private final String mBankName;
    private final String mBankSortingCode;
    private final String mOtherReference;
    private final String mSwift;
    private final PostalAddress mPostalAddress;

    /**
     * Arguments are stored exactly as given, with no checks, so any of them may be null. The
     * address reference is kept as passed.
     */
    public BankData(String abaNumber, String bankbranch, String bankName, String bankSortingCode,
            String otherReference, String swift, PostalAddress postalAddress) {
        mAbaNumber = abaNumber;
        mBankbranch = bankbranch;
        mBankName = bankName;
        mBankSortingCode = bankSortingCode;
        mOtherReference = otherReference;
        mSwift = swift;
        mPostalAddress = postalAddress;
    }

    public String getAbaNumber() {
        return mAbaNumber;
    }

    public String getBankbranch() {
        return mBankbranch;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankSortingCode() {
        return mBankSortingCode;
    }

    public String getOtherReference() {
        return mOtherReference;
    }

    public String getSwift() {
        return mSwift;
    }

    public PostalAddress getPostalAddress() {
        return mPostalAddress;
    }
}
