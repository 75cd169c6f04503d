/*
 * Adds no methods; its type argument CompanyContainer is what GenericDao.create reads as the row
 * class.
 */
package com.dravodor.common.persistency.company;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICompanyDao extends IGenericDao<CompanyContainer> {
}
