/*
 * Types the generic DAO interface to LettertextContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.lettertext;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ILettertextDao extends IGenericDao<LettertextContainer> {
}
