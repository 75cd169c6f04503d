/*
 * A generic DAO typed to PareportprecompContainer, declaring no extra methods.
 */
package com.dravodor.accounting.persistency.pareportprecomp;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPareportprecompDao extends IGenericDao<PareportprecompContainer> {
}
