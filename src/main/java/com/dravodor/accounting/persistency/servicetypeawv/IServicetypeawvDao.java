/*
 * Binds the generic DAO to ServicetypeawvContainer with no extra methods.
 */
package com.dravodor.accounting.persistency.servicetypeawv;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IServicetypeawvDao extends IGenericDao<ServicetypeawvContainer> {
}
