/*
 * Builds read-only ServiceTypeAWV objects by objectid and loads them at once. The same load serves
 * ServiceTypeAWV.load(). It reads the row with getRowByObjectID and does its own null check.
 */
package com.dravodor.accounting.domain.servicetypeawv;

import com.dravodor.accounting.persistency.servicetypeawv.IServicetypeawvDao;
import com.dravodor.accounting.persistency.servicetypeawv.ServicetypeawvContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads AWV service types from servicetypeawv_T.
 */
public class ServiceTypeAWVPersistencyManager {

    private static final IServicetypeawvDao dao =
            (IServicetypeawvDao) UtilitiesManager.getBean("servicetypeawvDao", IServicetypeawvDao.class);

    /** The service type of that objectid; a missing row is reported as data not found. */
    public static ServiceTypeAWV getServiceTypeAWV(String objectid) {
        ServiceTypeAWV serviceType = new ServiceTypeAWV(true);
        serviceType.setObjectid(objectid);
        load(serviceType);
        return serviceType;
    }

    static void load(ServiceTypeAWV serviceType) {
        ServicetypeawvContainer c = dao.getRowByObjectID(serviceType.getObjectid());
        // A missing row becomes a data-not-found persistency exception that carries the objectid,
        // instead of a NullPointerException on the next line.
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(serviceType.getObjectid());
        }
        // Only the row's timestamp, last user and version are copied onto the object; no other
        // column is read.
        serviceType.setTimestamp(c.getObjectTS());
        serviceType.setLastuser(c.getLastUserid());
        serviceType.setVersion(c.getVersion());
    }
}
