/*
 * Types the generic DAO interface to DunninggradeContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.dunninggrade;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDunninggradeDao extends IGenericDao<DunninggradeContainer> {
}
