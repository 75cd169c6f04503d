package com.dravodor.accounting.domain.taxregister;

import com.dravodor.accounting.persistency.taxregister.ITaxregisterDao;
import com.dravodor.accounting.persistency.taxregister.TaxregisterContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads tax registers from taxregister_T.
 */
public class TaxRegisterPersistencyManager {

    private static final ITaxregisterDao dao = (ITaxregisterDao) UtilitiesManager.getBean("taxregisterDao", ITaxregisterDao.class);

    /** The tax register of that objectid; a missing row is reported as data not found. */
    public static TaxRegister getTaxRegister(String objectid) {
        TaxRegister result = new TaxRegister(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(TaxRegister object) {
        TaxregisterContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        object.setData(container.importcode);
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
