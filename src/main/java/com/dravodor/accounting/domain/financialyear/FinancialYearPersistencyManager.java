package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads financialYears from financialyear_T.
 */
public class FinancialYearPersistencyManager {

    private static final IFinancialyearDao dao = (IFinancialyearDao) UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class);

    /** The financialYear of that objectid; a missing row is reported as data not found. */
    public static FinancialYear getFinancialYear(String objectid) {
        FinancialYear result = new FinancialYear(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    /** The company's financial years by start date. */
    static FinancialYear[] getFinancialYears(AccountingCompany company) {
        FinancialyearContainer[] rows = dao.getRows(new Order[] {Order.asc("startdate")},
                Restrictions.eq("oidcompany", company.getObjectid()));
        FinancialYear[] result = new FinancialYear[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = getFinancialYear(rows[i].getObjectid());
        }
        return result;
    }

    static void load(FinancialYear object) {
        FinancialyearContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code, container.startdate, container.enddate);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
