/*
 * Binds the generic DAO operations to AnalysiscodeContainer rows.
 */
package com.dravodor.framework.persistency.analysiscode;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IAnalysiscodeDao extends IGenericDao<AnalysiscodeContainer> {
}
