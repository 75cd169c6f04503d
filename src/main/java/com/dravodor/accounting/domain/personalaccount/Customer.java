package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditControlPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditControlInformation;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

/**
 * Customer side of a personal account.
 */
public final class Customer extends PersonalAccount {

    private static final String PROTOCOL_CLASSNAME = "Customer";

    String mOidDunningGroup;
    boolean mDeliveryStop;

    public Customer(AccountingCompany company) {
        super(company);
    }

    Customer(String uuid, int createVersion) {
        super(uuid, createVersion);
    }

    protected void saveImpl() {
        PersonalAccountPersistencyManager.save(this);
    }

    /** Null where the customer is in no dunning group. */
    public DunningGroup getDunningGroup() {
        requireLoaded();
        return StringMapper.isNullString(mOidDunningGroup) ? null : DunningGroupPersistencyManager.getDunningGroup(mOidDunningGroup);
    }

    public boolean getDeliveryStop() {
        requireLoaded();
        return mDeliveryStop;
    }

    public IPersonalAccountCreditLimit getApprovedLimitForDate(Date date, CreditLimitType type) {
        return CreditControlPersistencyManager.getApprovedLimitForDate(this, date, type);
    }

    /** The information is enlisted to be stored with the current service. */
    public void addCreditControlInformation(PersonalAccountCreditControlInformation info) {
        info.makeSaveable();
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
