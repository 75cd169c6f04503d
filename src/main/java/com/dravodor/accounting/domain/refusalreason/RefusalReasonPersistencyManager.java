/*
 * Builds read-only RefusalReason objects by objectid and loads them straight away. The same load
 * also runs when RefusalReason.load() is called.
 */
package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.accounting.persistency.refusalreason.IRefusalreasonDao;
import com.dravodor.accounting.persistency.refusalreason.RefusalreasonContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads refusal reasons from refusalreason_T.
 */
public class RefusalReasonPersistencyManager {

    private static final IRefusalreasonDao dao = (IRefusalreasonDao) UtilitiesManager.getBean("refusalreasonDao", IRefusalreasonDao.class);

    /** The refusal reason of that objectid; a missing row is reported as data not found. */
    public static RefusalReason getRefusalReason(String objectid) {
        RefusalReason result = new RefusalReason(true);
        // The objectid has to be set before load, because load reads the row by getObjectid().
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(RefusalReason object) {
        // readRow reports a missing row as data not found, so the container is not checked for
        // null here.
        RefusalreasonContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        // Copies code and note first, then takes the row stamp from the same container.
        object.setData(container.code, container.note);
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
