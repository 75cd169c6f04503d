package com.dravodor.assetaccounting.fixedasset;

/** The types of fixed asset transactions; each amount changes the acquisition value of its area. */
public enum TransactionEnum {
    TRE_ACQUISITION(10),
    TRE_REPOST(20),
    TRE_PARTIAL_DISPOSAL(30),
    TRE_FULL_DISPOSAL(31);

    private final int value;

    TransactionEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
