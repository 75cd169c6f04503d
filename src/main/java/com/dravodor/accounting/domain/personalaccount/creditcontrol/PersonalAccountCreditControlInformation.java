/*
 * A mutable snapshot filled by setters and written once as a new row. saveImpl hands it to
 * CreditControlPersistencyManager.save, which reads the package-private fields directly and sets
 * the objectid and version. load is empty, so nothing is read back from the table.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The state of a customer at one credit control (table persacccreditctrl_T).
 */
public class PersonalAccountCreditControlInformation extends PersistentObject {

    /**
     * Required at construction; save reads its objectid, so a null customer fails there with a
     * NullPointerException.
     */
    final Customer mCustomer;
    Date mDateOfCreditControl;
    BigDecimal mOpenAmount;
    BigDecimal mLimitAmount;
    /**
     * Starts at Integer.MIN_VALUE rather than 0; unless setMaximumDaysOverdue is called, save
     * writes that value unchanged.
     */
    int mMaximumDaysOverdue = Integer.MIN_VALUE;
    boolean mDeliveryStop;
    boolean mPostingStop;
    boolean mIsCritical;
    boolean mSent;
    /**
     * Amounts that are never set stay null and are copied to the container as null.
     */
    BigDecimal mBalanceAmount;

    public PersonalAccountCreditControlInformation(Customer customer) {
        mCustomer = customer;
    }

    @Override
    protected void load() {
    }

    @Override
    protected void saveImpl() {
        CreditControlPersistencyManager.save(this);
    }

    public Date getDateOfCreditControl() {
        return mDateOfCreditControl;
    }

    public void setDateOfCreditControl(Date dateOfCreditControl) {
        mDateOfCreditControl = dateOfCreditControl;
    }

    public void setOpenAmount(BigDecimal openAmount) {
        mOpenAmount = openAmount;
    }

    public void setLimitAmount(BigDecimal limitAmount) {
        mLimitAmount = limitAmount;
    }

    public void setMaximumDaysOverdue(int maximumDaysOverdue) {
        mMaximumDaysOverdue = maximumDaysOverdue;
    }

    public void setDeliveryStop(boolean deliveryStop) {
        mDeliveryStop = deliveryStop;
    }

    public void setPostingStop(boolean postingStop) {
        mPostingStop = postingStop;
    }

    public void setIsCritical(boolean isCritical) {
        mIsCritical = isCritical;
    }

    public void setSent(boolean sent) {
        mSent = sent;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        mBalanceAmount = balanceAmount;
    }
}
