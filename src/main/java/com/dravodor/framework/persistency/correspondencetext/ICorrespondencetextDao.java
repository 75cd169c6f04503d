/*
 * Binds the generic DAO operations to CorrespondencetextContainer rows.
 */
package com.dravodor.framework.persistency.correspondencetext;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICorrespondencetextDao extends IGenericDao<CorrespondencetextContainer> {
}
