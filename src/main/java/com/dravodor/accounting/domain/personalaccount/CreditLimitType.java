package com.dravodor.accounting.domain.personalaccount;

public enum CreditLimitType {
    CREDIT_LIMIT,
    INSURANCE_LIMIT
}
