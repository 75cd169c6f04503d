package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A nominal ledger account (table nlitem_T): its category is a LiabilityCategory or an
 * AssetCategory after its type.
 */
public class NominalLedgerAccount implements IPersistentObject, NominalLedgerItem {

    private final String mCode;
    private final AccountType mAccountType;
    private final Enum<?> mAccountCategory;
    private final boolean mControlAccount;
    String mObjectid;

    public NominalLedgerAccount(String code, AccountType accountType, Enum<?> accountCategory, boolean controlAccount) {
        mCode = code;
        mAccountType = accountType;
        mAccountCategory = accountCategory;
        mControlAccount = controlAccount;
    }

    /** The account of that code in the ledger, null where there is none. */
    public static NominalLedgerAccount getNominalLedgerAccountByCode(NominalLedger ledger, String code) {
        return NLItemCompanySettingPersistencyManager.getNominalLedgerAccountByCode(ledger, code);
    }

    /** The account's setting in the company, null where it has none. */
    public NLAccountCompanySetting getNLAccountCompanySetting(AccountingCompany company) {
        return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mObjectid, company);
    }

    @Override
    public String getObjectid() {
        return mObjectid;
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
