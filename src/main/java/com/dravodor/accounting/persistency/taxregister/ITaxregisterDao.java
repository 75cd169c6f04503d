/*
 * Types the generic DAO contract to TaxregisterContainer and adds nothing.
 */
package com.dravodor.accounting.persistency.taxregister;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxregisterDao extends IGenericDao<TaxregisterContainer> {
}
