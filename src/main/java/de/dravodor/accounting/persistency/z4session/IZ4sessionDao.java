/*
 * Typed generic DAO that reads z4session_T rows as Z4sessionContainer.
 */
package de.dravodor.accounting.persistency.z4session;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IZ4sessionDao extends IGenericDao<Z4sessionContainer> {
}
