package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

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
        allocation.mRow = PersistentObjectUtils.readRow(dao, allocation);
    }
}
