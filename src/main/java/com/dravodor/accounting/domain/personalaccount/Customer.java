/*
 * Adds the customer fields (delivery stop, reminders, credit insurance, factoring, dunning group)
 * to PersonalAccount, and each is read through requireLoaded like the base fields. The lists of
 * credit limits, agreements, free periods, recipients and references are queried on every call,
 * and they are empty for an unsaved customer. Saving goes through
 * PersonalAccountPersistencyManager.save. getClassName gives the name under which the base class's
 * protocol method logs changes and looks up field texts.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimitPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditControlInformation;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

/**
 * Customer side of a personal account.
 */
public final class Customer extends PersonalAccount {

    /**
     * Returned by getClassName; protocol uses it both in the log line and as the name under which
     * ProtocolList looks up field texts.
     */
    private static final String PROTOCOL_CLASSNAME = "Customer";

    /**
     * These fields are package-private, so code in this package can read and set them directly,
     * without the getters and their requireLoaded call.
     */
    String mDeliveryStopComment;
    RefusalReason mDeliveryRefusalReason;
    Representative mRepresentative;
    short mToleranceForBillOfExchangeRisk;
    boolean mReminderByEmail;
    boolean mReminderByFax;
    boolean mReminderByLetter;
    boolean mReminderByPhone;
    CreditInsurance mCreditInsurance;
    CreditInsuranceContract mCreditInsuranceContract;
    String mInsCustNumber;
    String mOidCession;
    boolean mFactoring;
    String mFactoringNote;
    boolean mNotificationCustomerRegister;
    String mCREFONumber;
    /**
     * Holds only an id; getDunningGroup resolves it on each call.
     */
    String mOidDunningGroup;
    boolean mDeliveryStop;

    /**
     * Only the company is set; every other field keeps its initial value.
     */
    public Customer(AccountingCompany company) {
        super(company);
    }

    Customer(String uuid, int createVersion) {
        super(uuid, createVersion);
    }

    protected void saveImpl() {
        // The whole save is handed to the persistency manager with this customer.
        PersonalAccountPersistencyManager.save(this);
    }

    /** Null where the customer is in no dunning group. */
    public DunningGroup getDunningGroup() {
        requireLoaded();
        // A stored oid for which StringMapper.isNullString holds gives null without a lookup;
        // otherwise the group is fetched again on every call, not cached.
        return StringMapper.isNullString(mOidDunningGroup) ? null : DunningGroupPersistencyManager.getDunningGroup(mOidDunningGroup);
    }

    public boolean getDeliveryStop() {
        requireLoaded();
        return mDeliveryStop;
    }

    public IPersonalAccountCreditLimit getApprovedLimitForDate(Date date, CreditLimitType type) {
        // Unlike the field getters, this calls no requireLoaded; the persistency manager gets this
        // customer, the date and the limit type, and its result is returned as is.
        return PersonalAccountCreditLimitPersistencyManager.getApprovedLimitForDate(this, date, type);
    }

    /** The information is enlisted to be stored with the current service. */
    public void addCreditControlInformation(PersonalAccountCreditControlInformation info) {
        // The customer itself is not changed; only info is made saveable.
        info.makeSaveable();
    }

    /** Whether a supplier of the company has this customer as its transitory customer. */
    public boolean getIsTransitoryCustomer() {
        // Passes false as the customer flag (getChildAccounts passes isCustomer() in that place),
        // so only suppliers are searched, for rows whose oidtransitorycust is this customer's id.
        // Every match is loaded only to test that there is at least one.
        return PersonalAccountPersistencyManager.getPersonalAccounts(getAccountingCompany(), false,
                Restrictions.eq("oidtransitorycust", getObjectid())).length > 0;
    }

    @Override
    public boolean isCustomer() {
        // Fixed answer; getChildAccounts passes it on, so a customer's child accounts are searched
        // among customers only.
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

    public String getDeliveryStopComment() {
        requireLoaded();
        return mDeliveryStopComment;
    }

    public RefusalReason getDeliveryRefusalReason() {
        requireLoaded();
        return mDeliveryRefusalReason;
    }

    public Representative getRepresentative() {
        requireLoaded();
        return mRepresentative;
    }

    public short getToleranceForBillOfExchangeRisk() {
        requireLoaded();
        return mToleranceForBillOfExchangeRisk;
    }

    public boolean getReminderByEmail() {
        requireLoaded();
        return mReminderByEmail;
    }

    public boolean getReminderByFax() {
        requireLoaded();
        return mReminderByFax;
    }

    public boolean getReminderByLetter() {
        requireLoaded();
        return mReminderByLetter;
    }

    public boolean getReminderByPhone() {
        requireLoaded();
        return mReminderByPhone;
    }

    public CreditInsurance getCreditInsurance() {
        requireLoaded();
        return mCreditInsurance;
    }

    public CreditInsuranceContract getCreditInsuranceContract() {
        requireLoaded();
        return mCreditInsuranceContract;
    }

    public String getInsCustNumber() {
        requireLoaded();
        return mInsCustNumber;
    }

    public String getOidCession() {
        requireLoaded();
        return mOidCession;
    }

    public boolean getFactoring() {
        requireLoaded();
        return mFactoring;
    }

    public String getFactoringNote() {
        requireLoaded();
        return mFactoringNote;
    }

    public boolean getNotificationCustomerRegister() {
        requireLoaded();
        return mNotificationCustomerRegister;
    }

    public String getCREFONumber() {
        requireLoaded();
        return mCREFONumber;
    }

    public PersonalAccountCreditLimit[] getAllLimits() {
        // An unsaved customer gets an empty array without a query; agreements, free periods,
        // recipients and references below do the same.
        return isNew() ? new PersonalAccountCreditLimit[0]
                : PersonalAccountCreditLimitPersistencyManager.getPersonalAccountCreditLimits(getObjectid());
    }

    public PersonalAccountAgreement[] getAgreements() {
        return isNew() ? new PersonalAccountAgreement[0] : PersonalAccountPersistencyManager.getAgreements(this);
    }

    public PeriodFreeFromPayment[] getPeriodsFreeFromPayment() {
        return isNew() ? new PeriodFreeFromPayment[0] : PersonalAccountPersistencyManager.getPeriodsFreeFromPayment(this);
    }

    public PersonalAccountRecipient[] getRecipients() {
        return isNew() ? new PersonalAccountRecipient[0] : PersonalAccountPersistencyManager.getRecipients(this);
    }

    public PersonalAccountReference[] getReferences() {
        return isNew() ? new PersonalAccountReference[0] : PersonalAccountPersistencyManager.getReferences(this);
    }

    /** Every payment type but reverse factoring, which only a supplier has. */
    public static boolean paymentTypeValid(ModeOfPayment paymentType) {
        // Null also counts as valid, since the test refuses only REVERSE_FACTORING.
        return paymentType != ModeOfPayment.REVERSE_FACTORING;
    }
}
