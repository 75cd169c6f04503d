/*
 * Generic data access interface for extended filter containers, adding no methods.
 */
package com.dravodor.serverbase.persistency.extendedfilter;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IExtendedfilterDao extends IGenericDao<ExtendedfilterContainer> {
}
