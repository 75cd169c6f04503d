package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A period of a financial year (table financialperiod_T).
 */
public class FinancialPeriod extends PersistentObject {

    FinancialPeriod(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        FinancialPeriodPersistencyManager.load(this);
    }
}
