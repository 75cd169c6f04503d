/*
 * Describes one entry of a CE VAT return as a persistent object: its position pair, its tax and
 * net amounts, its return, and a sort number that can be set.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import com.dravodor.serverbase.persistency.IPersistentObject;
import java.math.BigDecimal;

public interface IVATReturnCEEntry extends IPersistentObject {

    ITaxAssignmentNumber getTaxAssignmentNumber();

    BigDecimal getTax();

    void setSortNumber(int sortNumber);

    IVATReturnCE getVATReturnCE();

    BigDecimal getNetAmount();
}
