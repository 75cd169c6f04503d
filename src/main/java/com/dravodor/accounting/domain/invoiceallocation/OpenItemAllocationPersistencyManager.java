package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads open item allocations from openitemalloc_T.
 */
public class OpenItemAllocationPersistencyManager {

    private static final IOpenitemallocDao dao = UtilitiesManager.getBean("openitemallocDao", IOpenitemallocDao.class);

    /** The allocation of that objectid; a missing row is reported as data not found. */
    public static OpenItemAllocation getOpenItemAllocation(String objectid) {
        OpenItemAllocation allocation = new OpenItemAllocation(true);
        allocation.setObjectid(objectid);
        load(allocation);
        return allocation;
    }

    static void load(OpenItemAllocation allocation) {
        OpenitemallocContainer c = dao.getRowByObjectID(allocation.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(allocation.getObjectid());
        }
        allocation.setData(PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalaccount));
        allocation.setTimestamp(c.getObjectTS());
        allocation.setLastuser(c.getLastUserid());
        allocation.setVersion(c.getVersion());
    }
}
