/*
 * Types the generic DAO interface to BankstatsessionContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.bankstatsession;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IBankstatsessionDao extends IGenericDao<BankstatsessionContainer> {
}
