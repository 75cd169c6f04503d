/*
 * The generic DAO bound to RefusalreasonContainer, declaring nothing further.
 */
package com.dravodor.accounting.persistency.refusalreason;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IRefusalreasonDao extends IGenericDao<RefusalreasonContainer> {
}
