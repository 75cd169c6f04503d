package com.dravodor.accounting.domain.representative;

import com.dravodor.accounting.persistency.representative.IRepresentativeDao;
import com.dravodor.accounting.persistency.representative.RepresentativeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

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
        RepresentativeContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        object.setData(container.code);
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
