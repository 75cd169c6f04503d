/*
 * Narrows the generic DAO to PersaccfreepayContainer and declares no more.
 */
package com.dravodor.accounting.persistency.persaccfreepay;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccfreepayDao extends IGenericDao<PersaccfreepayContainer> {
}
