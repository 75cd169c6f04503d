package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.accounting.persistency.dunninggroup.DunninggroupContainer;
import com.dravodor.accounting.persistency.dunninggroup.IDunninggroupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads dunning groups from dunninggroup_T.
 */
public class DunningGroupPersistencyManager {

    private static final IDunninggroupDao dao = (IDunninggroupDao) UtilitiesManager.getBean("dunninggroupDao", IDunninggroupDao.class);

    /** The group of that objectid; a missing row is reported as data not found. */
    public static DunningGroup getDunningGroup(String objectid) {
        DunninggroupContainer c = PersistentObjectUtils.readRow(dao, objectid);
        DunningGroup group = new DunningGroup(true);
        group.setCode(c.code);
        PersistentObjectUtils.takeRowStamp(group, c);
        return group;
    }
}
