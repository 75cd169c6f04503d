/*
 * Specialises the generic DAO to PersaccrecipientContainer with no added methods.
 */
package com.dravodor.accounting.persistency.persaccrecipient;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccrecipientDao extends IGenericDao<PersaccrecipientContainer> {
}
