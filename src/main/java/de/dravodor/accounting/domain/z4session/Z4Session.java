package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A session of the German Z4 report of foreign payments for one company (table z4session_T).
 */
public class Z4Session extends PersistentObject {

    private AccountingCompany mCompany;

    Z4Session(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        Z4SessionPersistencyManager.load(this);
    }

    void setData(AccountingCompany company) {
        mCompany = company;
    }

    public AccountingCompany getCompany() {
        requireLoaded();
        return mCompany;
    }
}
