package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads nominal ledger accounts from nlitem_T.
 */
public class NominalLedgerItemPersistencyManager {

    private static final INlitemDao dao = (INlitemDao) UtilitiesManager.getBean("nlitemDao", INlitemDao.class);

    /** The account of that objectid; a missing row is reported as data not found. */
    public static NominalLedgerAccount getNominalLedgerAccount(String objectid) {
        NlitemContainer item = PersistentObjectUtils.readRow(dao, objectid);
        return NLItemCompanySettingPersistencyManager.account(item);
    }
}
