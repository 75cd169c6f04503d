/*
 * Types the generic DAO interface to BankstatentryContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankstatentry;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankstatentryDao extends IGenericDao<BankstatentryContainer> {
}
