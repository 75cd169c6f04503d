/*
 * Represents one member company of a consolidated VAT return: the company, the oid of the member's
 * own return and a consolidation flag. The persistency manager creates it read-only and fills it
 * through setData, either when load runs or directly from a row it has already read. The getters
 * call requireLoaded before returning a field, so the data is read before it is used.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A member company of a consolidated VAT return with its own return of the period (table
 * consolidateddata_T).
 */
public class ConsolidatedData extends PersistentObject {

    private AccountingCompany mCompany;
    private String mOidMemberReport;
    private boolean mForConsolidation;

    /**
     * Package-private, so only the persistency manager in this package creates members.
     */
    ConsolidatedData(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        ConsolidatedDataPersistencyManager.load(this);
    }

    /**
     * Called only by the persistency manager's fill; it replaces all three fields at once.
     */
    void setData(AccountingCompany company, String oidMemberReport, boolean forConsolidation) {
        mCompany = company;
        mOidMemberReport = oidMemberReport;
        mForConsolidation = forConsolidation;
    }

    /**
     * Reads a single member by its objectid through the persistency manager, which loads it
     * read-only.
     */
    public static ConsolidatedData getConsolidatedData(String objectid) {
        return ConsolidatedDataPersistencyManager.getConsolidatedData(objectid);
    }

    public AccountingCompany getCompany() {
        requireLoaded();
        return mCompany;
    }

    public boolean getForConsolidation() {
        requireLoaded();
        return mForConsolidation;
    }

    /** The member's return, null where none is linked. */
    public IVATReturnCE getVATReturnCE() {
        requireLoaded();
        // The return is not kept in a field: each call asks VATReturnCE.getVATReturnCE again with
        // the stored oid.
        return mOidMemberReport == null ? null : VATReturnCE.getVATReturnCE(mOidMemberReport);
    }
}
