/*
 * Typed generic DAO that reads z4payment_T rows as Z4paymentContainer.
 */
package de.dravodor.accounting.persistency.z4payment;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IZ4paymentDao extends IGenericDao<Z4paymentContainer> {
}
