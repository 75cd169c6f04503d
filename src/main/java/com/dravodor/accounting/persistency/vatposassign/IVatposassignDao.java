/*
 * Binds the generic DAO to VatposassignContainer and declares no methods.
 */
package com.dravodor.accounting.persistency.vatposassign;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IVatposassignDao extends IGenericDao<VatposassignContainer> {
}
