/*
 * Types the generic DAO interface to DunninggroupContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.dunninggroup;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDunninggroupDao extends IGenericDao<DunninggroupContainer> {
}
