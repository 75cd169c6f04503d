package ce.dravodor.accounting.domain.taxreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.vatreturn.VATReturn;

/**
 * The sales tax report of a US company.
 */
public class TaxReport extends VATReturn {

    public TaxReport(AccountingCompany accountingCompany, boolean readOnly, boolean deferredLoad) {
        super(accountingCompany, readOnly, deferredLoad);
    }
}
