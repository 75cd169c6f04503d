/*
 * The generic DAO specialised to TaxrateContainer, adding no members.
 */
package com.dravodor.accounting.persistency.taxrate;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxrateDao extends IGenericDao<TaxrateContainer> {
}
