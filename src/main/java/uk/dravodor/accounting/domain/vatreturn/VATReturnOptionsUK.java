/*
 * UK variant of the return options that adds no state. Its constructor passes the company and the
 * boxed readOnly and deferredLoad flags unchanged to VATReturnOptions.
 */
package uk.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.vatreturn.VATReturnOptions;

public class VATReturnOptionsUK extends VATReturnOptions {

    public VATReturnOptionsUK(AccountingCompany accountingCompany, Boolean readOnly, Boolean deferredLoad) {
        super(accountingCompany, readOnly, deferredLoad);
    }
}
