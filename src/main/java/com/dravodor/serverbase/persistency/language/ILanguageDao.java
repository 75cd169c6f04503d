/*
 * Generic data access interface for language containers, adding no methods.
 */
package com.dravodor.serverbase.persistency.language;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ILanguageDao extends IGenericDao<LanguageContainer> {
}
