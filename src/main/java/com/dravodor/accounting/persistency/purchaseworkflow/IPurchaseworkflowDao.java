/*
 * The generic DAO bound to PurchaseworkflowContainer, declaring nothing further.
 */
package com.dravodor.accounting.persistency.purchaseworkflow;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPurchaseworkflowDao extends IGenericDao<PurchaseworkflowContainer> {
}
