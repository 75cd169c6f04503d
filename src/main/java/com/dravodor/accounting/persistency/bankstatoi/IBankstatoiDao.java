/*
 * Types the generic DAO interface to BankstatoiContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankstatoi;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankstatoiDao extends IGenericDao<BankstatoiContainer> {
}
