package ce.dravodor.accounting.domain.vatreturnform;

import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The VAT return form of a jurisdiction (table vatreturnform_T) with its position pairs.
 */
public class VATReturnForm extends PersistentObject {

    private JurisdictionType mJurisdictionType;

    VATReturnForm(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        VATReturnFormPersistencyManager.load(this);
    }

    void setData(JurisdictionType jurisdictionType) {
        mJurisdictionType = jurisdictionType;
    }

    public JurisdictionType getJurisdictionType() {
        requireLoaded();
        return mJurisdictionType;
    }

    /** The position pairs of the form, by sort number. */
    public TaxAssignmentNumber[] getAssignmentNumbers() {
        return VATReturnFormPersistencyManager.getAssignmentNumbers(this);
    }
}
