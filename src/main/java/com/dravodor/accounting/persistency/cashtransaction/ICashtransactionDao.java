/*
 * Types the generic DAO interface to CashtransactionContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.cashtransaction;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICashtransactionDao extends IGenericDao<CashtransactionContainer> {
}
