/*
 * Types the generic DAO interface to GenpayremitContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.genpayremit;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IGenpayremitDao extends IGenericDao<GenpayremitContainer> {
}
