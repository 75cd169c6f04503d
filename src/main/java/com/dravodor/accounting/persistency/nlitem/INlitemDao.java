/*
 * Types the generic DAO contract to NlitemContainer and adds no methods.
 */
package com.dravodor.accounting.persistency.nlitem;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INlitemDao extends IGenericDao<NlitemContainer> {
}
