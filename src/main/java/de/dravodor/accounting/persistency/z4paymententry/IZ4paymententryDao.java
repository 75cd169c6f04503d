/*
 * Typed generic DAO that reads z4paymententry_T rows as Z4paymententryContainer.
 */
package de.dravodor.accounting.persistency.z4paymententry;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IZ4paymententryDao extends IGenericDao<Z4paymententryContainer> {
}
