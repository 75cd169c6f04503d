/*
 * Loads FinancialPeriod objects by objectid through the financialperiodDao bean, reading each row
 * with PersistentObjectUtils.readRow.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialperiod.IFinancialperiodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads FinancialPeriod objects from financialperiod_T.
 */
public class FinancialPeriodPersistencyManager {

    /**
     * Fetched once at class initialisation.
     */
    private static final IFinancialperiodDao dao = UtilitiesManager.getBean("financialperiodDao", IFinancialperiodDao.class);

    /** A missing row is reported as data not found. */
    public static FinancialPeriod getFinancialPeriod(String objectid) {
        // The object is loaded here at once rather than on its first use.
        FinancialPeriod result = new FinancialPeriod(objectid);
        load(result);
        return result;
    }

    static void load(FinancialPeriod object) {
        PersistentObjectUtils.readRow(dao, object);
    }
}
