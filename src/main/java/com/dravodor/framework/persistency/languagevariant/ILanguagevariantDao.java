/*
 * Binds the generic DAO operations to LanguagevariantContainer rows.
 */
package com.dravodor.framework.persistency.languagevariant;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ILanguagevariantDao extends IGenericDao<LanguagevariantContainer> {
}
