package com.dravodor.accounting.domain.representative;

import com.dravodor.accounting.persistency.representative.IRepresentativeDao;
import com.dravodor.accounting.persistency.representative.RepresentativeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads representatives from representative_T.
 */
public class RepresentativePersistencyManager {

    private static final IRepresentativeDao dao = (IRepresentativeDao) UtilitiesManager.getBean("representativeDao", IRepresentativeDao.class);

    /** The representative of that objectid; a missing row is reported as data not found. */
    public static Representative getRepresentative(String objectid) {
        Representative result = new Representative(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    /** The representative of that objectid, null where there is none. */
    public static Representative getRepresentativeByOID(String objectid) {
        return dao.getRowByObjectID(objectid) == null ? null : getRepresentative(objectid);
    }

    static void load(Representative object) {
        RepresentativeContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
