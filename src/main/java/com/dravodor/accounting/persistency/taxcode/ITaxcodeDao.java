/*
 * Narrows the generic DAO to TaxcodeContainer without new methods.
 */
package com.dravodor.accounting.persistency.taxcode;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxcodeDao extends IGenericDao<TaxcodeContainer> {
}
