/*
 * Binds the generic DAO operations to CurrencyContainer rows.
 */
package com.dravodor.framework.persistency.currency;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICurrencyDao extends IGenericDao<CurrencyContainer> {
}
