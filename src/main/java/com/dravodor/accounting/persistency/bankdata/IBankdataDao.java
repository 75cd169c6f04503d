/*
 * Types the generic DAO interface to BankdataContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankdata;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankdataDao extends IGenericDao<BankdataContainer> {
}
