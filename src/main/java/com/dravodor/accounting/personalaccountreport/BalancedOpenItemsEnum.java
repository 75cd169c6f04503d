package com.dravodor.accounting.personalaccountreport;

public enum BalancedOpenItemsEnum {
    BOIE_ALL,
    BOIE_NOT_BALANCED;

    public int value() {
        return ordinal();
    }
}
