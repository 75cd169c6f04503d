package com.dravodor.accounting.domain.nominaltransactionbase;

public class TransactionHelper {

    /** The side the entry is posted on. */
    public static boolean getIsDebit(PersonalAccountEntry entry) {
        return entry.getIsDebit();
    }
}
