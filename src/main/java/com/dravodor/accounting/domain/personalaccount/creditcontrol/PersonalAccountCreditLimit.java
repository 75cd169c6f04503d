/*
 * One credit or insurance limit held as final values: type, status, amount, validity bounds,
 * maximum days overdue, note and refusal reason. The getters return what the constructor received.
 * isValidForDate compares a date with the two bounds, either of which may be null.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.base.types.date.DateHelper;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A credit or insurance limit of a customer (table persacclimit_T).
 */
public class PersonalAccountCreditLimit implements IPersonalAccountCreditLimit {

    private final CreditLimitType mCreditLimitType;
    private final CreditLimitStatus mCreditLimitStatus;
    private final BigDecimal mLimitAmount;
    private final Date mValidFrom;
    private final Date mValidUntil;
    private final int mMaximumDaysOverdue;
    private final String mNote;
    private final RefusalReason mRefusalReason;

    /**
     * No argument is checked; a null validity bound leaves that side open for isValidForDate.
     */
    public PersonalAccountCreditLimit(CreditLimitType creditLimitType, CreditLimitStatus creditLimitStatus,
            BigDecimal limitAmount, Date validFrom, Date validUntil, int maximumDaysOverdue, String note,
            RefusalReason refusalReason) {
        mCreditLimitType = creditLimitType;
        mCreditLimitStatus = creditLimitStatus;
        mLimitAmount = limitAmount;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        mMaximumDaysOverdue = maximumDaysOverdue;
        mNote = note;
        mRefusalReason = refusalReason;
    }

    public CreditLimitType getCreditLimitType() {
        return mCreditLimitType;
    }

    public CreditLimitStatus getCreditLimitStatus() {
        return mCreditLimitStatus;
    }

    public BigDecimal getLimitAmount() {
        return mLimitAmount;
    }

    public Date getValidFrom() {
        return mValidFrom;
    }

    public Date getValidUntil() {
        return mValidUntil;
    }

    public int getMaximumDaysOverdue() {
        return mMaximumDaysOverdue;
    }

    public String getNote() {
        return mNote;
    }

    public RefusalReason getRefusalReason() {
        return mRefusalReason;
    }

    /** validFrom <= date <= validUntil by calendar day; a missing bound does not limit. */
    public boolean isValidForDate(Date date) {
        // Example: with validFrom on day 10 and validUntil on day 20, a date on day 20 passes both
        // tests and gives true, while one on day 21 fails the second and gives false; with
        // validUntil null, only the lower bound is tested.
        return (mValidFrom == null || DateHelper.beforeOrEqual(mValidFrom, date))
                && (mValidUntil == null || DateHelper.afterOrEqual(mValidUntil, date));
    }
}
