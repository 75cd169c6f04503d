/*
 * Generic DAO for FatransactionContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.fatransaction;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFatransactionDao extends IGenericDao<FatransactionContainer> {
}
