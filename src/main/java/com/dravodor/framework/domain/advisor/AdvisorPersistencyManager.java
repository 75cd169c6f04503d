package com.dravodor.framework.domain.advisor;

import com.dravodor.framework.persistency.advisor.IAdvisorDao;
import com.dravodor.framework.persistency.advisor.AdvisorContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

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
        AdvisorContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
