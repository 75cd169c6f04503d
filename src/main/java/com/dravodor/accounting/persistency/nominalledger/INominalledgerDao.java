/*
 * A generic DAO specialised to NominalledgerContainer, with no members added here.
 */
package com.dravodor.accounting.persistency.nominalledger;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface INominalledgerDao extends IGenericDao<NominalledgerContainer> {
}
