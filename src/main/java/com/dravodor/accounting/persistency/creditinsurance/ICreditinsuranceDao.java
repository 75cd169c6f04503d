/*
 * Types the generic DAO interface to CreditinsuranceContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.creditinsurance;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICreditinsuranceDao extends IGenericDao<CreditinsuranceContainer> {
}
