package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.INlitemcosettingDao;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads the company settings of nominal ledger accounts with their accounts.
 */
public class NLItemCompanySettingPersistencyManager {

    private static final INlitemcosettingDao dao =
            (INlitemcosettingDao) UtilitiesManager.getBean("nlitemcosettingDao", INlitemcosettingDao.class);
    private static final INlitemDao daoItem = (INlitemDao) UtilitiesManager.getBean("nlitemDao", INlitemDao.class);

    /** The setting of that objectid; a missing row is reported as data not found. */
    public static NLAccountCompanySetting getNLAccountCompanySetting(String objectid) {
        NLAccountCompanySetting setting = new NLAccountCompanySetting(true);
        setting.setObjectid(objectid);
        load(setting);
        return setting;
    }

    static void load(NLAccountCompanySetting setting) {
        NlitemcosettingContainer container = dao.getRowByObjectID(setting.getObjectid());
        NlitemContainer item = container == null ? null : daoItem.getRowByObjectID(container.oidnlitem);
        if (item == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(setting.getObjectid());
        }
        setting.setData(NominalLedgerItemPersistencyManager.toAccount(item));
        setting.setTimestamp(container.getObjectTS());
        setting.setLastuser(container.getLastUserid());
        setting.setVersion(container.getVersion());
    }
}
