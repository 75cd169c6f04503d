/*
 * Types the generic DAO interface to BankaccountContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankaccountDao extends IGenericDao<BankaccountContainer> {
}
