/*
 * Generic DAO for FatransseqnoContainer rows, adding no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.fatransseqno;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IFatransseqnoDao extends IGenericDao<FatransseqnoContainer> {
}
