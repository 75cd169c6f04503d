/*
 * Specialises the generic DAO to ParepostingoiContainer and adds nothing more.
 */
package com.dravodor.accounting.persistency.parepostingoi;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IParepostingoiDao extends IGenericDao<ParepostingoiContainer> {
}
