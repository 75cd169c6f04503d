/*
 * Binds the generic DAO contract to VatreturnformContainer and adds no methods of its own.
 */
package com.dravodor.accounting.persistency.vatreturnform;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IVatreturnformDao extends IGenericDao<VatreturnformContainer> {
}
