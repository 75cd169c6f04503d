/*
 * A generic DAO bound to TaxreturnnlentryContainer, with no methods added.
 */
package com.dravodor.accounting.persistency.taxreturnnlentry;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxreturnnlentryDao extends IGenericDao<TaxreturnnlentryContainer> {
}
