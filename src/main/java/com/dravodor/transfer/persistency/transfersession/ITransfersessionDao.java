/*
 * Generic DAO typed to transfersession_T rows (TransfersessionContainer).
 */
package com.dravodor.transfer.persistency.transfersession;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITransfersessionDao extends IGenericDao<TransfersessionContainer> {
}
