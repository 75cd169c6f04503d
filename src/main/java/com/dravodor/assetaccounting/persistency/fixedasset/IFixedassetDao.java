/*
 * Generic DAO for FixedassetContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.fixedasset;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFixedassetDao extends IGenericDao<FixedassetContainer> {
}
