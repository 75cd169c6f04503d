/*
 * Narrows the generic DAO to TaxassignrateContainer without new methods.
 */
package com.dravodor.accounting.persistency.taxassignrate;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxassignrateDao extends IGenericDao<TaxassignrateContainer> {
}
