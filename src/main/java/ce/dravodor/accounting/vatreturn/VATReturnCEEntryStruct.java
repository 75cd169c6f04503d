package ce.dravodor.accounting.vatreturn;

import com.dravodor.framework.basictypes.OidTsStruct;

/** One position pair of a CE VAT return; salesReduction is filled for CH returns only. */
public final class VATReturnCEEntryStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String oidTaxAssignmentNumber = "";
    public int posNet;
    public int posTax;
    public boolean isOutputTax;
    public String description = "";
    public String tax = "";
    public String salesReduction = "";
}
