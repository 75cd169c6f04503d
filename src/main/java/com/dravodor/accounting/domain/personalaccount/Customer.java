package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * Customer side of a personal account.
 */
public final class Customer extends PersonalAccount {

    private static final String PROTOCOL_CLASSNAME = "Customer";

    public Customer(AccountingCompany company) {
        super(company);
    }

    Customer(String uuid, int createVersion) {
        super(uuid, createVersion);
    }

    protected void saveImpl() {
        PersonalAccountPersistencyManager.save(this);
    }

    @Override
    public boolean isCustomer() {
        return true;
    }

    @Override
    public boolean isSupplier() {
        return false;
    }

    @Override
    public String getClassName() {
        return PROTOCOL_CLASSNAME;
    }
}
