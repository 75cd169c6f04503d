package com.dravodor.serverbase.domain.sort;

import com.dravodor.serverbase.persistency.sort.ISortDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads Sort objects from sort_T.
 */
public class SortPersistencyManager {

    private static final ISortDao dao = UtilitiesManager.getBean("sortDao", ISortDao.class);

    /** A missing row is reported as data not found. */
    public static Sort getSort(String objectid) {
        Sort result = new Sort(objectid);
        load(result);
        return result;
    }

    static void load(Sort object) {
        PersistentObjectUtils.readRow(dao, object);
    }
}
