package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum CreditLimitStatus {
    REQUESTED,
    APPROVED,
    REFUSED
}
