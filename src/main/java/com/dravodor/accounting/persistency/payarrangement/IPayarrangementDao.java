/*
 * The generic DAO bound to PayarrangementContainer, with no methods added.
 */
package com.dravodor.accounting.persistency.payarrangement;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPayarrangementDao extends IGenericDao<PayarrangementContainer> {
}
