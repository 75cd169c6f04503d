package com.dravodor.framework.domain.advisor;

import com.dravodor.framework.persistency.advisor.IAdvisorDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads advisors from advisor_T.
 */
public class AdvisorPersistencyManager {

    private static final IAdvisorDao dao = (IAdvisorDao) UtilitiesManager.getBean("advisorDao", IAdvisorDao.class);

    /** The advisor of that objectid; a missing row is reported as data not found. */
    public static Advisor getAdvisor(String objectid) {
        Advisor result = new Advisor(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    /** The advisor of that objectid, null where there is none. */
    public static Advisor getAdvisorByOID(String objectid) {
        return dao.getRowByObjectID(objectid) == null ? null : getAdvisor(objectid);
    }

    static void load(Advisor object) {
        object.setData(PersistentObjectUtils.readRow(dao, object).code);
    }
}
