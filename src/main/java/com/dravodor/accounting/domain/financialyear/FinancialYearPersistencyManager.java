package com.dravodor.accounting.domain.financialyear;

/**
 * Reads financial years from financialyear_T.
 */
public class FinancialYearPersistencyManager {

    /** A missing row is reported as data not found. */
    public static FinancialYear getFinancialYear(String objectid) {
        return AccountingCompanyPersistencyManager.getFinancialYear(objectid);
    }
}
