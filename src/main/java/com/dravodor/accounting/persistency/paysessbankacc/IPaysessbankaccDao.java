/*
 * Types the generic DAO to PaysessbankaccContainer and declares no methods of its own.
 */
package com.dravodor.accounting.persistency.paysessbankacc;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPaysessbankaccDao extends IGenericDao<PaysessbankaccContainer> {
}
