package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.accounting.persistency.dunninggroup.IDunninggroupDao;
import com.dravodor.accounting.persistency.dunninggroup.DunninggroupContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads dunningGroups from dunninggroup_T.
 */
public class DunningGroupPersistencyManager {

    private static final IDunninggroupDao dao = (IDunninggroupDao) UtilitiesManager.getBean("dunninggroupDao", IDunninggroupDao.class);

    /** The dunningGroup of that objectid; a missing row is reported as data not found. */
    public static DunningGroup getDunningGroup(String objectid) {
        DunningGroup result = new DunningGroup(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(DunningGroup object) {
        DunninggroupContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
