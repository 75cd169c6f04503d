/*
 * Types the generic DAO interface to ConsolidateddataContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.consolidateddata;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IConsolidateddataDao extends IGenericDao<ConsolidateddataContainer> {
}
