/*
 * Binds the generic DAO contract to VatreturnentryceContainer and adds no methods of its own.
 */
package com.dravodor.accounting.persistency.vatreturnentryce;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IVatreturnentryceDao extends IGenericDao<VatreturnentryceContainer> {
}
