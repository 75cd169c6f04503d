/*
 * Binds the generic DAO to RepresentativeContainer with no extra methods.
 */
package com.dravodor.accounting.persistency.representative;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IRepresentativeDao extends IGenericDao<RepresentativeContainer> {
}
