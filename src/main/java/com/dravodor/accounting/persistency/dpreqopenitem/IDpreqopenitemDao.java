/*
 * Types the generic DAO interface to DpreqopenitemContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.dpreqopenitem;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDpreqopenitemDao extends IGenericDao<DpreqopenitemContainer> {
}
