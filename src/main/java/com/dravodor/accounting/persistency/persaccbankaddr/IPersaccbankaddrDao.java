/*
 * Binds the generic DAO contract to PersaccbankaddrContainer and adds nothing.
 */
package com.dravodor.accounting.persistency.persaccbankaddr;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccbankaddrDao extends IGenericDao<PersaccbankaddrContainer> {
}
