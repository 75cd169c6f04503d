/*
 * Binds the generic DAO operations to CountryContainer rows.
 */
package com.dravodor.framework.persistency.country;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICountryDao extends IGenericDao<CountryContainer> {
}
