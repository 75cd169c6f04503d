/*
 * Binds the generic DAO to OpenitemallocContainer and declares no further operations.
 */
package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IOpenitemallocDao extends IGenericDao<OpenitemallocContainer> {
}
