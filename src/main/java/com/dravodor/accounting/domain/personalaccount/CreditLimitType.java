package com.dravodor.accounting.domain.personalaccount;

/** Stored under its name in persacccreditlim_T.limittype. */
public enum CreditLimitType {
    CREDIT_LIMIT,
    INSURANCE_LIMIT
}
