package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads nominal ledger accounts from nlitem_T.
 */
public class NominalLedgerItemPersistencyManager {

    private static final INlitemDao dao = (INlitemDao) UtilitiesManager.getBean("nlitemDao", INlitemDao.class);

    /** The account of that objectid; a missing row is reported as data not found. */
    public static NominalLedgerAccount getNominalLedgerAccount(String objectid) {
        NlitemContainer item = dao.getRowByObjectID(objectid);
        if (item == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return toAccount(item);
    }

    static NominalLedgerAccount toAccount(NlitemContainer item) {
        AccountType type = AccountType.valueOf(item.accounttype);
        Enum<?> category = type == AccountType.ASSET ? AssetCategory.valueOf(item.accountcategory)
                : LiabilityCategory.valueOf(item.accountcategory);
        NominalLedgerAccount account = new NominalLedgerAccount(item.code, type, category, item.controlaccount);
        account.setObjectid(item.getObjectid());
        return account;
    }
}
