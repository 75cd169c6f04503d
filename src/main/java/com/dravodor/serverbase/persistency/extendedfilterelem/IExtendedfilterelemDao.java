/*
 * Generic data access interface for extended filter element containers, nothing added.
 */
package com.dravodor.serverbase.persistency.extendedfilterelem;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IExtendedfilterelemDao extends IGenericDao<ExtendedfilterelemContainer> {
}
