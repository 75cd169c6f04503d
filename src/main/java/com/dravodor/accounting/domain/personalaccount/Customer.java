package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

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

    /** Every payment type but reverse factoring, which only a supplier has. */
    public static boolean paymentTypeValid(ModeOfPayment paymentType) {
        return paymentType != ModeOfPayment.REVERSE_FACTORING;
    }
}
