/*
 * Specialises the generic DAO to PersaccreferenceContainer with no added methods.
 */
package com.dravodor.accounting.persistency.persaccreference;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccreferenceDao extends IGenericDao<PersaccreferenceContainer> {
}
