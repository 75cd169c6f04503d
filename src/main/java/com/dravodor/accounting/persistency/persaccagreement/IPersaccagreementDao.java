/*
 * Narrows the generic DAO to PersaccagreementContainer, adding no operations.
 */
package com.dravodor.accounting.persistency.persaccagreement;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccagreementDao extends IGenericDao<PersaccagreementContainer> {
}
