package com.dravodor.accounting.transfer.personalaccount;

public enum PersonalAccountTypeEnum {
    PATE_CUSTOMER,
    PATE_SUPPLIER;

    public int value() {
        return ordinal();
    }
}
