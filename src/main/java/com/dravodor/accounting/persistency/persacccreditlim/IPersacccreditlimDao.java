/*
 * The generic DAO typed to PersacccreditlimContainer, with no methods of its own.
 */
package com.dravodor.accounting.persistency.persacccreditlim;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersacccreditlimDao extends IGenericDao<PersacccreditlimContainer> {
}
