package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.financesetup.IFinancesetupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads finance setups from financesetup_T.
 */
public class FinanceSetupPersistencyManager {

    private static final IFinancesetupDao dao = (IFinancesetupDao) UtilitiesManager.getBean("financesetupDao", IFinancesetupDao.class);

    /** The setup of the company of that objectid, null where it has none. */
    public static FinanceSetup getFinanceSetup(String oidCompany) {
        FinancesetupContainer[] rows = dao.getRows(null, Restrictions.eq("oidcompany", oidCompany));
        if (rows.length == 0) {
            return null;
        }
        FinanceSetup setup = new FinanceSetup(true);
        fill(setup, rows[0]);
        return setup;
    }

    static void load(FinanceSetup setup) {
        FinancesetupContainer container = dao.getRowByObjectID(setup.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(setup.getObjectid());
        }
        fill(setup, container);
    }

    private static void fill(FinanceSetup setup, FinancesetupContainer container) {
        setup.setData(NLItemCompanySettingPersistencyManager.getNominalLedger(container.oidnominalledger));
        setup.setObjectid(container.getObjectid());
        setup.setTimestamp(container.getObjectTS());
        setup.setLastuser(container.getLastUserid());
        setup.setVersion(container.getVersion());
    }
}
