package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads financial years from financialyear_T.
 */
public class FinancialYearPersistencyManager {

    private static final IFinancialyearDao dao = UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class);

    static void load(FinancialYear year) {
        FinancialyearContainer c = dao.getRowByObjectID(year.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(year.getObjectid());
        }
        fill(year, c);
    }

    /** The years of the company that start on or before date and whose year end date is not before it, by start. */
    static FinancialYear[] getFinancialYearsValidForDate(AccountingCompany company, Date date) {
        List<FinancialYear> result = new ArrayList<>();
        for (FinancialyearContainer c : dao.getRows(new Order[] {Order.asc("startdate")},
                Restrictions.conjunction(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.le("startdate", date)))) {
            FinancialYear year = new FinancialYear(true);
            fill(year, c);
            if (!DateHelper.before(year.getYearEndDate(), date)) {
                result.add(year);
            }
        }
        return result.toArray(new FinancialYear[0]);
    }

    private static void fill(FinancialYear year, FinancialyearContainer c) {
        year.setData(c.code, c.startdate, c.enddate, c.yearenddate);
        year.setObjectid(c.getObjectid());
        year.setTimestamp(c.getObjectTS());
        year.setLastuser(c.getLastUserid());
        year.setVersion(c.getVersion());
    }
}
