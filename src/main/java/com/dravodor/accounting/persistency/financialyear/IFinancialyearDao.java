/*
 * Types the generic DAO interface to FinancialyearContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFinancialyearDao extends IGenericDao<FinancialyearContainer> {
}
