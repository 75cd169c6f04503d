package ce.dravodor.accounting.vatreturn;

import com.dravodor.framework.basictypes.OidTsStruct;

/** A member company of a consolidated VAT return. */
public final class ConsolidatedDataStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String oidCompany = "";
    public boolean forConsolidation;
}
