/*
 * Types the generic DAO contract to TaxratedescContainer and adds nothing.
 */
package com.dravodor.accounting.persistency.taxratedesc;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxratedescDao extends IGenericDao<TaxratedescContainer> {
}
