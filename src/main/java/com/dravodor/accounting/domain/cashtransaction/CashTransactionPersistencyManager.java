package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.persistency.cashtransaction.CashtransactionContainer;
import com.dravodor.accounting.persistency.cashtransaction.ICashtransactionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes the rows of bank transactions in cashtransaction_T.
 */
public class CashTransactionPersistencyManager {

    private static final ICashtransactionDao dao = UtilitiesManager.getBean("cashtransactionDao", ICashtransactionDao.class);

    /** The transaction of that objectid, loaded at its first use. */
    public static CashTransaction getCashTransaction(String objectid) {
        return new CashTransaction(objectid);
    }

    static CashtransactionContainer newRow() {
        return dao.getInitializedInstance();
    }

    static void load(CashTransaction t) {
        t.mRow = PersistentObjectUtils.readRow(dao, t);
    }

    static void save(CashTransaction t) {
        PersistentObjectUtils.writeRow(dao, t, t.mRow);
    }
}
