/*
 * Generic DAO for FaareaContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.faarea;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFaareaDao extends IGenericDao<FaareaContainer> {
}
