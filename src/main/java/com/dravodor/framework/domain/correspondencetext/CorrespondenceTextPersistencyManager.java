/*
 * Builds a CorrespondenceText for an objectid and loads it at once by reading its row through a
 * DAO. The same load serves both this path and CorrespondenceText.load.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.framework.persistency.correspondencetext.ICorrespondencetextDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads CorrespondenceText objects from correspondencetext_T.
 */
public class CorrespondenceTextPersistencyManager {

    /**
     * The DAO bean is looked up once when the class is initialised and is shared by all calls.
     */
    private static final ICorrespondencetextDao dao = UtilitiesManager.getBean("correspondencetextDao", ICorrespondencetextDao.class);

    /** A missing row is reported as data not found. */
    public static CorrespondenceText getTextByOid(String objectid) {
        CorrespondenceText result = new CorrespondenceText(objectid);
        load(result);
        return result;
    }

    static void load(CorrespondenceText object) {
        PersistentObjectUtils.readRow(dao, object);
    }
}
