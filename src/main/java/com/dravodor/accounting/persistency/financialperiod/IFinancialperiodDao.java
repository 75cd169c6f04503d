/*
 * Types the generic DAO interface to FinancialperiodContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.financialperiod;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFinancialperiodDao extends IGenericDao<FinancialperiodContainer> {
}
