/*
 * Generic DAO for FafinyearContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.fafinyear;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFafinyearDao extends IGenericDao<FafinyearContainer> {
}
