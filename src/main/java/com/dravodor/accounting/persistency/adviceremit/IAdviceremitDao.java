/*
 * Types the generic DAO interface to AdviceremitContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.adviceremit;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IAdviceremitDao extends IGenericDao<AdviceremitContainer> {
}
