package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A nominal ledger account (table nlitem_T): its category is a LiabilityCategory or an
 * AssetCategory after its type.
 */
public class NominalLedgerAccount implements IPersistentObject {

    private String mObjectid;
    private final String mCode;
    private final AccountType mAccountType;
    private final Enum<?> mAccountCategory;
    private final boolean mControlAccount;

    public NominalLedgerAccount(String code, AccountType accountType, Enum<?> accountCategory, boolean controlAccount) {
        mCode = code;
        mAccountType = accountType;
        mAccountCategory = accountCategory;
        mControlAccount = controlAccount;
    }

    @Override
    public String getObjectid() {
        return mObjectid;
    }

    void setObjectid(String objectid) {
        mObjectid = objectid;
    }

    public String getCode() {
        return mCode;
    }

    public AccountType getAccountType() {
        return mAccountType;
    }

    public Enum<?> getAccountCategory() {
        return mAccountCategory;
    }

    public boolean getControlAccount() {
        return mControlAccount;
    }
}
