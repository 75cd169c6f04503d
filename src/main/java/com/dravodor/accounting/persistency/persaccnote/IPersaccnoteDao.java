/*
 * Narrows the generic DAO to PersaccnoteContainer and declares no more.
 */
package com.dravodor.accounting.persistency.persaccnote;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccnoteDao extends IGenericDao<PersaccnoteContainer> {
}
