/*
 * A generic DAO bound to TaxreturnreportContainer, with no methods added.
 */
package com.dravodor.accounting.persistency.taxreturnreport;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITaxreturnreportDao extends IGenericDao<TaxreturnreportContainer> {
}
