/*
 * A generic DAO typed to NominaltransactContainer that declares nothing beyond the inherited
 * contract.
 */
package com.dravodor.accounting.persistency.nominaltransact;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INominaltransactDao extends IGenericDao<NominaltransactContainer> {
}
