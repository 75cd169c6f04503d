package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.accounting.persistency.allocationamount.IAllocationamountDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes allocation amounts in allocationamount_T.
 */
public class AllocationAmountPersistencyManager {

    private static final IAllocationamountDao dao = UtilitiesManager.getBean("allocationamountDao", IAllocationamountDao.class);

    /** The amount of that objectid; a missing row is reported as data not found at its first use. */
    public static AllocationAmount getAllocationAmount(String objectid) {
        return new AllocationAmount(objectid);
    }

    /** The amount of that objectid in allocation; where allocation is null, the amount's row names it. */
    public static AllocationAmount getAllocationAmount(String objectid, OpenItemAllocation allocation) {
        AllocationAmount result = new AllocationAmount(objectid);
        result.mOpenItemAllocation = allocation;
        return result;
    }

    static AllocationAmount[] getAllocationAmounts(OpenItemAllocation allocation) {
        AllocationamountContainer[] rows = dao.getRows(new Order[] {Order.asc("objectid")},
                Restrictions.eq("oidallocation", allocation.getObjectid()));
        AllocationAmount[] result = new AllocationAmount[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new AllocationAmount(rows[i].getObjectid());
        }
        return result;
    }

    static AllocationamountContainer newRow() {
        return dao.getInitializedInstance();
    }

    static void load(AllocationAmount amount) {
        amount.mRow = PersistentObjectUtils.readRow(dao, amount);
    }

    static void save(AllocationAmount amount) {
        PersistentObjectUtils.writeRow(dao, amount, amount.mRow);
    }
}
