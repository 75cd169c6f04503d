/*
 * Types the generic DAO interface to DocumenttypeContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.documenttype;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDocumenttypeDao extends IGenericDao<DocumenttypeContainer> {
}
