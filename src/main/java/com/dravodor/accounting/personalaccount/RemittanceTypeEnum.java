package com.dravodor.accounting.personalaccount;

public enum RemittanceTypeEnum {
    RTE_NONE,
    RTE_LETTER,
    RTE_FAX,
    RTE_EMAIL;

    public int value() {
        return ordinal();
    }
}
