/*
 * DAO type for costcentre rows; CostCentreBasePersistencyManager gets it as the bean
 * costcentreDao.
 */
package com.dravodor.costing.persistency.costcentre;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICostcentreDao extends IGenericDao<CostcentreContainer> {
}
