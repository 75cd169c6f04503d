/*
 * A generic DAO typed to OpenitemContainer, with no methods added here.
 */
package com.dravodor.accounting.persistency.openitem;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IOpenitemDao extends IGenericDao<OpenitemContainer> {
}
