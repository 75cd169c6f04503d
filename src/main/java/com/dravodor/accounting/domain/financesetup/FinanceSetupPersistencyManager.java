package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.financesetup.IFinancesetupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads the finance setup of a company from financesetup_T.
 */
public class FinanceSetupPersistencyManager {

    private static final IFinancesetupDao dao =
            (IFinancesetupDao) UtilitiesManager.getBean("financesetupDao", IFinancesetupDao.class);

    /** The setup of the company of that objectid; a company without one is reported as data not found. */
    public static FinanceSetup getFinanceSetup(String oidCompany) {
        FinancesetupContainer[] rows = dao.getRows(null, Restrictions.eq("oidcompany", oidCompany));
        if (rows.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(oidCompany);
        }
        return new FinanceSetup(CurrencyPersistencyManager.getCurrency(rows[0].oidbasecurrency));
    }
}
