/*
 * Binds the generic DAO operations to AdvisorContainer rows.
 */
package com.dravodor.framework.persistency.advisor;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IAdvisorDao extends IGenericDao<AdvisorContainer> {
}
