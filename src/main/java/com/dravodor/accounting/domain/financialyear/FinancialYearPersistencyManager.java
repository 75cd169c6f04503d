package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads financial years from financialyear_T by objectid.
 */
public class FinancialYearPersistencyManager {

    private static final IFinancialyearDao dao =
            (IFinancialyearDao) UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class);

    /** The financial year of that objectid; a missing row is reported as data not found. */
    public static FinancialYear getFinancialYear(String objectid) {
        FinancialyearContainer row = dao.getRowByObjectID(objectid);
        if (row == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return AccountingCompanyPersistencyManager.make(row);
    }
}
