/*
 * Hands out transaction numbers per company from one counter row in fatransseqno_T. getNextNumber
 * reads the row and creates it with 1 on first use, or else raises it by one and writes it back.
 * Each write records the session user's code.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.persistency.fatransseqno.FatransseqnoContainer;
import com.dravodor.assetaccounting.persistency.fatransseqno.IFatransseqnoDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

/**
 * The numbers of fixed asset transactions, counted per company in fatransseqno_T.
 */
public class FATransactionSequenceNoPersistencyManager {

    private static final IFatransseqnoDao dao =
            (IFatransseqnoDao) UtilitiesManager.getBean("fatransseqnoDao", IFatransseqnoDao.class);

    /** Counts the company's number up at once and gives it; the first is 1. */
    public static int getNextNumber(AccountingCompany company) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        FatransseqnoContainer[] rows = dao.getRows(null, Restrictions.eq("oidcompany", company.getObjectid()));
        if (rows.length == 0) {
            FatransseqnoContainer c = dao.getInitializedInstance();
            c.oidcompany = company.getObjectid();
            c.lastnumber = 1;
            dao.insert(user, c);
            return 1;
        }
        // Only the first row found is used; for example a stored lastnumber of 7 becomes 8, is
        // updated, and 8 is returned.
        rows[0].lastnumber++;
        dao.update(user, rows[0]);
        return rows[0].lastnumber;
    }
}
