package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum CreditLimitStatus {
    REQUESTED,
    APPROVED,
    REFUSED;

    /** The number reports compare with: 1 approved (insured), 2 refused (not insured). */
    public int externalValue() {
        return ordinal();
    }
}
