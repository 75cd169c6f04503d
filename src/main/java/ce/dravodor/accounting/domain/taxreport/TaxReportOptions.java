/*
 * Adds nothing to VATReturnOptions: the constructor hands the company and the read-only and
 * deferred-load flags to it unchanged.
 */
package ce.dravodor.accounting.domain.taxreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.vatreturn.VATReturnOptions;

public class TaxReportOptions extends VATReturnOptions {

    public TaxReportOptions(AccountingCompany accountingCompany, Boolean readOnly, Boolean deferredLoad) {
        super(accountingCompany, readOnly, deferredLoad);
    }
}
