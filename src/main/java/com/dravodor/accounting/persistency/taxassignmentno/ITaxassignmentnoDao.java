/*
 * A generic DAO typed to TaxassignmentnoContainer, with nothing added.
 */
package com.dravodor.accounting.persistency.taxassignmentno;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxassignmentnoDao extends IGenericDao<TaxassignmentnoContainer> {
}
