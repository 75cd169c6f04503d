/*
 * Specialises the generic DAO to ParepostingContainer and adds nothing more.
 */
package com.dravodor.accounting.persistency.pareposting;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IParepostingDao extends IGenericDao<ParepostingContainer> {
}
