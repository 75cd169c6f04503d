/*
 * Generic DAO for DeprareaContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.deprarea;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDeprareaDao extends IGenericDao<DeprareaContainer> {
}
