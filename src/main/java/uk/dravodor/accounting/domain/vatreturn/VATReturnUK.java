/*
 * Subtype of VATReturn with no state or behaviour of its own. Its constructor hands the company
 * and the primitive readOnly and deferredLoad flags straight to the superclass constructor.
 */
package uk.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.vatreturn.VATReturn;

/**
 * The VAT return of a UK company.
 */
public class VATReturnUK extends VATReturn {

    public VATReturnUK(AccountingCompany accountingCompany, boolean readOnly, boolean deferredLoad) {
        super(accountingCompany, readOnly, deferredLoad);
    }
}
