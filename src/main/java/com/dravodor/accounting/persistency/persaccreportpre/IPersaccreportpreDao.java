/*
 * Types the generic DAO to PersaccreportpreContainer, adding no methods.
 */
package com.dravodor.accounting.persistency.persaccreportpre;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccreportpreDao extends IGenericDao<PersaccreportpreContainer> {
}
