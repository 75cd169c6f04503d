package com.dravodor.accounting.domain.nominaltransactionbase;

public final class EntryTypeMapper {

    private EntryTypeMapper() {
    }

    /** The number the column entrytype stores. */
    public static String toString(EntryTypeEnum entryType) {
        return Integer.toString(entryType.ordinal());
    }
}
