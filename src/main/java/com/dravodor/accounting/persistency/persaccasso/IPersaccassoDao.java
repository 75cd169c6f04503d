/*
 * Narrows the generic DAO to PersaccassoContainer, adding no operations.
 */
package com.dravodor.accounting.persistency.persaccasso;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccassoDao extends IGenericDao<PersaccassoContainer> {
}
