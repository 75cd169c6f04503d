/*
 * The generic DAO typed to PersacccreditctrlContainer, with no methods of its own.
 */
package com.dravodor.accounting.persistency.persacccreditctrl;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersacccreditctrlDao extends IGenericDao<PersacccreditctrlContainer> {
}
