package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * What a transaction is used for, by its number (column usetype): 25 a down payment invoice,
 * 26 a down payment credit note.
 */
public final class UseType {

    private final int mValue;

    public UseType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
