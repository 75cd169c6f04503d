/*
 * Types the generic DAO interface to AllocationamountContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.allocationamount;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IAllocationamountDao extends IGenericDao<AllocationamountContainer> {
}
