/*
 * A generic DAO typed to PareportpreaccContainer, declaring no extra methods.
 */
package com.dravodor.accounting.persistency.pareportpreacc;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPareportpreaccDao extends IGenericDao<PareportpreaccContainer> {
}
