package com.dravodor.transfer.session;

/** The kinds of transfer session the fixed asset import reads. */
public enum SessionTypeEnum {
    STE_FIXEDASSET(5),
    STE_FATRANSACTION(6),
    STE_FAINVENTORY(11);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
