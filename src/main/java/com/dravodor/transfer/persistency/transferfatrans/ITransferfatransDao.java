/*
 * Declares the data access type for TransferfatransContainer records, adding no methods beyond
 * IGenericDao.
 */
package com.dravodor.transfer.persistency.transferfatrans;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITransferfatransDao extends IGenericDao<TransferfatransContainer> {
}
