/*
 * One ledger line with account, isDebit flag and amounts as strings; strings default empty,
 * isDebit false.
 */
package com.dravodor.accounting.nominaltransactionbase;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class NominalLedgerEntryStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String oidAccount = "";
    public boolean isDebit;
    public String amount = "";
    public String baseAmount = "";
}
