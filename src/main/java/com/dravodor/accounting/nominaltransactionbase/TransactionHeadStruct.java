/*
 * Transaction header: oidTs plus sequence and reference numbers, two dates and oidFinancialYear,
 * all strings defaulting to empty, not null.
 */
package com.dravodor.accounting.nominaltransactionbase;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class TransactionHeadStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String sequenceNumber = "";
    public String referenceNumber = "";
    public String transactionDate = "";
    public String documentDate = "";
    public String oidFinancialYear = "";
}
