/*
 * A generic DAO for PersaccassorelContainer that declares no extra methods.
 */
package com.dravodor.accounting.persistency.persaccassorel;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccassorelDao extends IGenericDao<PersaccassorelContainer> {
}
