package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An allocation of open items of one personal account (table openitemalloc_T).
 */
public class OpenItemAllocation extends PersistentObject {

    private PersonalAccount mPersonalAccount;

    OpenItemAllocation(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        OpenItemAllocationPersistencyManager.load(this);
    }

    void setData(PersonalAccount personalAccount) {
        mPersonalAccount = personalAccount;
    }

    public PersonalAccount getPersonalAccount() {
        requireLoaded();
        return mPersonalAccount;
    }
}
