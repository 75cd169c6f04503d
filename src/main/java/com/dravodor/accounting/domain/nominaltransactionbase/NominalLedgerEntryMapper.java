package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.framework.basictypes.OidTsStruct;

public class NominalLedgerEntryMapper {

    /** The entry is sent as a new one: its objectid is emptied. */
    public static void setObjectidToNull(NominalLedgerEntryStruct entry) {
        entry.oidTs = new OidTsStruct();
    }

    public static void setObjectidToNull(NominalLedgerEntryStruct[] entries) {
        for (NominalLedgerEntryStruct entry : entries) {
            setObjectidToNull(entry);
        }
    }
}
