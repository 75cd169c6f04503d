package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.accounting.persistency.refusalreason.IRefusalreasonDao;
import com.dravodor.accounting.persistency.refusalreason.RefusalreasonContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads refusal reasons from refusalreason_T.
 */
public class RefusalReasonPersistencyManager {

    private static final IRefusalreasonDao dao = (IRefusalreasonDao) UtilitiesManager.getBean("refusalreasonDao", IRefusalreasonDao.class);

    /** The refusal reason of that objectid; a missing row is reported as data not found. */
    public static RefusalReason getRefusalReason(String objectid) {
        RefusalReason result = new RefusalReason(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(RefusalReason object) {
        RefusalreasonContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code, container.note);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
