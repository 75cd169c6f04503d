/*
 * Types the generic DAO interface to NlentryContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INlentryDao extends IGenericDao<NlentryContainer> {
}
