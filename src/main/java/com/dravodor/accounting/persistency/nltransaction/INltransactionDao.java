/*
 * Narrows the generic DAO to NltransactionContainer without declaring any extra methods.
 */
package com.dravodor.accounting.persistency.nltransaction;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INltransactionDao extends IGenericDao<NltransactionContainer> {
}
