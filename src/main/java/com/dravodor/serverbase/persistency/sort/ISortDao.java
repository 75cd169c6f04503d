/*
 * Generic data access interface for sort containers, adding no methods.
 */
package com.dravodor.serverbase.persistency.sort;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ISortDao extends IGenericDao<SortContainer> {
}
