package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A group of personal accounts under a head account (table persaccasso_T, members in persaccassorel_T).
 */
public class PersonalAccountAssociation extends PersistentObject {

    private String mCode;
    private String mOidHeadAccount;

    PersonalAccountAssociation(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, String oidHeadAccount) {
        mCode = code;
        mOidHeadAccount = oidHeadAccount;
    }

    public String getCode() {
        return mCode;
    }

    /** The head account, null where the association has none. */
    public PersonalAccount getHeadAccount() {
        return mOidHeadAccount == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(mOidHeadAccount);
    }

    public boolean hasAccount(PersonalAccount personalAccount) {
        return PersonalAccountAssociationPersistencyManager.hasAccount(this, personalAccount);
    }
}
