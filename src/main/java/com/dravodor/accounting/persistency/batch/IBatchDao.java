/*
 * Types the generic DAO interface to BatchContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.batch;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBatchDao extends IGenericDao<BatchContainer> {
}
