/*
 * Holds one position pair of a VAT return form: net and tax positions, the output-tax flag, a
 * description, a sort number and the owning form's objectid, all set by
 * VATReturnFormPersistencyManager through setData. The scalar getters call requireLoaded before
 * reading their field, and load hands the object back to that manager to be filled. The assigned
 * tax rates are read once and kept, while the form is fetched anew on every call.
 */
package ce.dravodor.accounting.domain.vatreturnform;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A position pair of a VAT return form with the tax rates assigned to it (tables
 * taxassignmentno_T and taxassignrate_T).
 */
public class TaxAssignmentNumber extends PersistentObject implements ITaxAssignmentNumber {

    /**
     * Objectid of the owning form; getVATReturnForm reads the form by this value.
     */
    private String mOidForm;
    private int mUVAPosNet;
    private int mUVAPosTax;
    private boolean mIsOutputTax;
    private String mDescription;
    private int mSortNumber;
    private TaxRate[] mAssignedTaxRates;

    TaxAssignmentNumber(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        VATReturnFormPersistencyManager.load(this);
    }

    /**
     * Package-private so that only the manager in this package fills the fields, from one
     * taxassignmentno_T row.
     */
    void setData(String oidForm, int uvaPosNet, int uvaPosTax, boolean isOutputTax, String description, int sortNumber) {
        mOidForm = oidForm;
        mUVAPosNet = uvaPosNet;
        mUVAPosTax = uvaPosTax;
        mIsOutputTax = isOutputTax;
        mDescription = description;
        mSortNumber = sortNumber;
    }

    @Override
    public int getUVAPosNet() {
        requireLoaded();
        return mUVAPosNet;
    }

    @Override
    public int getUVAPosTax() {
        requireLoaded();
        return mUVAPosTax;
    }

    @Override
    public boolean getIsOutputTax() {
        requireLoaded();
        return mIsOutputTax;
    }

    @Override
    public String getDescription() {
        requireLoaded();
        return mDescription;
    }

    @Override
    public int getSortNumber() {
        requireLoaded();
        return mSortNumber;
    }

    /** Read at the first call. */
    @Override
    public TaxRate[] getAssignedTaxRates() {
        // Only null triggers the read, so an empty array returned by the manager is cached too and
        // never read again.
        if (mAssignedTaxRates == null) {
            mAssignedTaxRates = VATReturnFormPersistencyManager.getAssignedTaxRates(this);
        }
        return mAssignedTaxRates;
    }

    @Override
    public VATReturnForm getVATReturnForm() {
        requireLoaded();
        // Unlike the tax rates, the form is not cached: each call goes through the manager again.
        return VATReturnFormPersistencyManager.getVATReturnForm(mOidForm);
    }
}
