/*
 * Reads one costcentre row through the costcentreDao bean and copies its code, timestamp, last
 * user and version into a CostCentreBase. getCostCentreBase creates a read-only object with the
 * objectid set and loads it at once. The object's own load override calls the same load method.
 * The DAO bean is fetched once, when this class initializes.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.costing.persistency.costcentre.ICostcentreDao;
import com.dravodor.costing.persistency.costcentre.CostcentreContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads cost centres from costcentre_T.
 */
public class CostCentreBasePersistencyManager {

    private static final ICostcentreDao dao = (ICostcentreDao) UtilitiesManager.getBean("costcentreDao", ICostcentreDao.class);

    /** The cost centre of that objectid; a missing row is reported as data not found. */
    public static CostCentreBase getCostCentreBase(String objectid) {
        CostCentreBase result = new CostCentreBase(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(CostCentreBase object) {
        CostcentreContainer container = dao.getRowByObjectID(object.getObjectid());
        // A missing row throws a data-not-found exception carrying the objectid, and no field is
        // set.
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.costcentrecode);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
