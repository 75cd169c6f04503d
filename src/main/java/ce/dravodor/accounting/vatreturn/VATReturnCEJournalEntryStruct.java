/*
 * Carries one journal row of a CE VAT return entry as public fields; dates and amounts travel as
 * strings, every string starts empty rather than null, and the two flags start false.
 */
package ce.dravodor.accounting.vatreturn;

import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;

/** One journal row of a CE VAT return entry. */
public final class VATReturnCEJournalEntryStruct {
    public String oidTransaction = "";
    public String referenceNumber = "";
    public String sequenceNumber = "";
    public String taxDate = "";
    public String documentDate = "";
    public String transactionDate = "";
    public String taxCode = "";
    public String taxRate = "";
    /**
     * The only reference field without a default, so it stays null until set and readers must
     * allow for that.
     */
    public TransactionTypeEnum transactionType;
    public boolean isDebit;
    public String vatNumber = "";
    public String accountShortName = "";
    public String ecTaxNumber = "";
    public String accountCode = "";
    public String taxAccountCode = "";
    public String taxAccountShortName = "";
    public String variance = "";
    public String taxAmount = "";
    public String netAmount = "";
    public String grossAmount = "";
    public boolean isCorrection;
}
