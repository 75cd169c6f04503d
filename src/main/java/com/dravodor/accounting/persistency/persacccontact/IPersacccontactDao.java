/*
 * Binds the generic DAO contract to PersacccontactContainer and adds nothing.
 */
package com.dravodor.accounting.persistency.persacccontact;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersacccontactDao extends IGenericDao<PersacccontactContainer> {
}
