package ce.dravodor.accounting.domain.vatreturnform;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.persistency.IPersistentObject;

public interface ITaxAssignmentNumber extends IPersistentObject {

    /** The form position of the net amount. */
    int getUVAPosNet();

    /** The form position of the tax amount. */
    int getUVAPosTax();

    boolean getIsOutputTax();

    String getDescription();

    int getSortNumber();

    TaxRate[] getAssignedTaxRates();

    VATReturnForm getVATReturnForm();
}
