/*
 * Types the generic DAO interface to CreditinscontractContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.creditinscontract;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICreditinscontractDao extends IGenericDao<CreditinscontractContainer> {
}
