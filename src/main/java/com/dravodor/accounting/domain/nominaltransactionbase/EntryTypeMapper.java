package com.dravodor.accounting.domain.nominaltransactionbase;

public final class EntryTypeMapper {

    private EntryTypeMapper() {
    }

    /** The number the column entrytype stores: 0 nominal, 1 tax, 4 personal account entry. */
    public static String toString(EntryTypeEnum entryType) {
        switch (entryType) {
            case ETE_NOMINALENTRY:
                return "0";
            case ETE_TAXENTRY:
                return "1";
            default:
                return "4";
        }
    }
}
