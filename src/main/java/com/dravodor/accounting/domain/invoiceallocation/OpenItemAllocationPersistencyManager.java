/*
 * Maps open item allocations to table rows through one DAO bean, which is looked up once when the
 * class loads. getOpenItemAllocation sets an objectid on a new allocation before load reads its
 * row into mRow. newRow gives an initialized row for an allocation not yet stored, and save writes
 * mRow back, so one of the two must have filled it first.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes open item allocations in openitemalloc_T.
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
        // readRow finds the row by the allocation itself, which is why getOpenItemAllocation sets
        // the objectid before calling this.
        allocation.mRow = PersistentObjectUtils.readRow(dao, allocation);
    }

    static OpenitemallocContainer newRow() {
        return dao.getInitializedInstance();
    }

    static void save(OpenItemAllocation allocation) {
        // Writes whatever mRow holds; a null mRow means neither load nor newRow was called.
        PersistentObjectUtils.writeRow(dao, allocation, allocation.mRow);
    }
}
