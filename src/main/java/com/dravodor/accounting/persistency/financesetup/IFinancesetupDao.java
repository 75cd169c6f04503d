/*
 * Types the generic DAO interface to FinancesetupContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.financesetup;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFinancesetupDao extends IGenericDao<FinancesetupContainer> {
}
