/*
 * Holds one entry of a CE VAT return as read from vatreturnentryce_T: its return, position pair,
 * tax, net amount and sort number. The persistency manager builds the entry read-only and fills it
 * through setData and setNetAmount. The position pair, and the return where it was not passed in,
 * are held as oids, resolved on first use and then kept in their fields.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.domain.vatreturnform.VATReturnFormPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * The amounts of one position pair of a VAT return (table vatreturnentryce_T).
 */
public class VATReturnCEEntry extends PersistentObject implements IVATReturnCEEntry {

    /**
     * The return itself where the reader passed it in; otherwise null until getVATReturnCE
     * resolves it from mOidVATReturnCE.
     */
    private IVATReturnCE mVATReturnCE;
    private String mOidVATReturnCE;
    private String mOidTaxAssignmentNumber;
    /**
     * Filled by getTaxAssignmentNumber from mOidTaxAssignmentNumber the first time it is asked
     * for.
     */
    private ITaxAssignmentNumber mTaxAssignmentNumber;
    private BigDecimal mTax;
    private BigDecimal mNetAmount;
    private int mSortNumber;

    VATReturnCEEntry(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    /**
     * Does not set the net amount; the reader calls setNetAmount separately after this.
     */
    void setData(IVATReturnCE vatReturnCE, String oidVATReturnCE, String oidTaxAssignmentNumber, BigDecimal tax, int sortNumber) {
        mVATReturnCE = vatReturnCE;
        mOidVATReturnCE = oidVATReturnCE;
        mOidTaxAssignmentNumber = oidTaxAssignmentNumber;
        mTax = tax;
        mSortNumber = sortNumber;
    }

    public static IVATReturnCEEntry[] getVATReturnCEEntries(VATReturnCE vatReturnCE) {
        return VATReturnCEEntryPersistencyManager.getVATReturnCEEntries(vatReturnCE);
    }

    @Override
    public ITaxAssignmentNumber getTaxAssignmentNumber() {
        // The position pair is read once and then kept. A null result is not kept, so it is read
        // again at the next call.
        if (mTaxAssignmentNumber == null) {
            mTaxAssignmentNumber = VATReturnFormPersistencyManager.getTaxAssignmentNumber(mOidTaxAssignmentNumber);
        }
        return mTaxAssignmentNumber;
    }

    void setNetAmount(BigDecimal netAmount) {
        mNetAmount = netAmount;
    }

    @Override
    public BigDecimal getNetAmount() {
        return mNetAmount;
    }

    @Override
    public BigDecimal getTax() {
        return mTax;
    }

    public int getSortNumber() {
        return mSortNumber;
    }

    @Override
    public void setSortNumber(int sortNumber) {
        mSortNumber = sortNumber;
    }

    /** The return the entry belongs to, read at the first call where it was not given. */
    @Override
    public IVATReturnCE getVATReturnCE() {
        if (mVATReturnCE == null) {
            mVATReturnCE = VATReturnCE.getVATReturnCE(mOidVATReturnCE);
        }
        return mVATReturnCE;
    }

    /** The company of the entry's return. */
    public AccountingCompany getCompany() {
        return getVATReturnCE().getAccountingCompany();
    }
}
