package com.dravodor.costing.base.domain.costunit;

import com.dravodor.costing.persistency.costunit.ICostunitDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads CostUnit objects from costunit_T.
 */
public class CostUnitPersistencyManager {

    private static final ICostunitDao dao = UtilitiesManager.getBean("costunitDao", ICostunitDao.class);

    /** A missing row is reported as data not found. */
    public static CostUnit getCostUnit(String objectid) {
        CostUnit result = new CostUnit(objectid);
        load(result);
        return result;
    }

    static void load(CostUnit object) {
        object.mCode = PersistentObjectUtils.readRow(dao, object).code;
    }
}
