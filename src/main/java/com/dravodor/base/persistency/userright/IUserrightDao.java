/*
 * Adds no methods; its IGenericDao type argument is what GenericDao.create reads to build
 * UserrightContainer rows.
 */
package com.dravodor.base.persistency.userright;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IUserrightDao extends IGenericDao<UserrightContainer> {
}
