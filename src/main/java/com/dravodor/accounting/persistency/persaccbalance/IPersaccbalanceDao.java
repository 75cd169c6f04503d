/*
 * A generic DAO for PersaccbalanceContainer that declares no extra methods.
 */
package com.dravodor.accounting.persistency.persaccbalance;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccbalanceDao extends IGenericDao<PersaccbalanceContainer> {
}
