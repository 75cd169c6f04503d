/*
 * The generic DAO specialised to TaxdataitContainer, adding no members.
 */
package com.dravodor.accounting.persistency.taxdatait;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxdataitDao extends IGenericDao<TaxdataitContainer> {
}
