/*
 * The generic DAO typed to TranspresetContainer, with nothing added.
 */
package com.dravodor.accounting.persistency.transpreset;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITranspresetDao extends IGenericDao<TranspresetContainer> {
}
