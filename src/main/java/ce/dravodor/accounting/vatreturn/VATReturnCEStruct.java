/*
 * Carries a whole CE VAT return: identity, state flags, the entered data, a total amount and two
 * entry arrays.
 */
package ce.dravodor.accounting.vatreturn;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class VATReturnCEStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public boolean isCorrection;
    public boolean isClosed;
    public VATReturnCEDataStruct reportData = new VATReturnCEDataStruct();
    public String amount = "";
    public boolean isVarianceLimitExceeded;
    public String oidFinancialYear = "";
    public String transactionDate = "";
    /**
     * Starts with its discriminator false, so it holds no additional data until a value is set.
     */
    public optAdditionalVATReturnDataIT hasAdditionalVATReturnDataIT = new optAdditionalVATReturnDataIT();
    public boolean isConsolidated;
    public boolean isAnnual;
    /**
     * Both entry arrays start empty rather than null.
     */
    public VATReturnCEEntryStruct[] entries = new VATReturnCEEntryStruct[0];
    public VATReturnCEEntryStruct[] singleEntries = new VATReturnCEEntryStruct[0];
}
