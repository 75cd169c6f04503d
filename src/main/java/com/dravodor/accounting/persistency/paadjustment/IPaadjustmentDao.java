/*
 * Binds the generic DAO to PaadjustmentContainer and adds no methods of its own.
 */
package com.dravodor.accounting.persistency.paadjustment;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPaadjustmentDao extends IGenericDao<PaadjustmentContainer> {
}
