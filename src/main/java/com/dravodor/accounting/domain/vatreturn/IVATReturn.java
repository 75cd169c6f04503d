package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.serverbase.persistency.IPersistentObject;

import java.util.Date;

public interface IVATReturn extends IPersistentObject {

    /** The same key for the return of a period and its corrections. */
    String getDomainKey();

    AccountingCompany getAccountingCompany();

    boolean getIsClosed();

    String getNote();

    FinancialYear getFinancialYearForClosingTaxAccounts();

    Date getTransactionDateForClosingTaxAccounts();
}
