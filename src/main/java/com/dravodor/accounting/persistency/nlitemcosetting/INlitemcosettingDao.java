/*
 * Narrows the generic DAO to NlitemcosettingContainer and declares nothing further.
 */
package com.dravodor.accounting.persistency.nlitemcosetting;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INlitemcosettingDao extends IGenericDao<NlitemcosettingContainer> {
}
