package com.dravodor.framework.balance;

public enum BalanceCurrencyTypeEnum {
    BCTE_BASE_CURRENCY
}
