package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;

/**
 * An approved credit limit of a personal account (table persacccreditlim_T).
 */
class PersonalAccountCreditLimit implements IPersonalAccountCreditLimit {

    private final BigDecimal mLimitAmount;
    private final int mMaximumDaysOverdue;

    PersonalAccountCreditLimit(BigDecimal limitAmount, int maximumDaysOverdue) {
        mLimitAmount = limitAmount;
        mMaximumDaysOverdue = maximumDaysOverdue;
    }

    @Override
    public BigDecimal getLimitAmount() {
        return mLimitAmount;
    }

    @Override
    public int getMaximumDaysOverdue() {
        return mMaximumDaysOverdue;
    }
}
