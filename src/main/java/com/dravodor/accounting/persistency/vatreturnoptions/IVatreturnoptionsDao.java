/*
 * Binds the generic DAO contract to VatreturnoptionsContainer and adds no methods of its own.
 */
package com.dravodor.accounting.persistency.vatreturnoptions;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IVatreturnoptionsDao extends IGenericDao<VatreturnoptionsContainer> {
}
