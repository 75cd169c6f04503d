/*
 * Types the generic DAO interface to BankstatfieldContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankstatfield;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankstatfieldDao extends IGenericDao<BankstatfieldContainer> {
}
