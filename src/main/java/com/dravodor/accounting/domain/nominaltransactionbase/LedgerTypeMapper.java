package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;

public final class LedgerTypeMapper {

    private LedgerTypeMapper() {
    }

    /** The name of the ledger type, "" for none. */
    public static String toString(LedgerTypeEnum ledgerType) {
        return ledgerType == null ? "" : ledgerType.name();
    }
}
