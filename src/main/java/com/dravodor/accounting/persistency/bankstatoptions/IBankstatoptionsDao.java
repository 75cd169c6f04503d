/*
 * Types the generic DAO interface to BankstatoptionsContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankstatoptions;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankstatoptionsDao extends IGenericDao<BankstatoptionsContainer> {
}
