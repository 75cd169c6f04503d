/*
 * Generic DAO typed to transferfa_T rows (TransferfaContainer).
 */
package com.dravodor.transfer.persistency.transferfa;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITransferfaDao extends IGenericDao<TransferfaContainer> {
}
