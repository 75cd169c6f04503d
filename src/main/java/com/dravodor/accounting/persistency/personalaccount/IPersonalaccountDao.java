/*
 * Types the generic DAO to PersonalaccountContainer, adding no methods.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersonalaccountDao extends IGenericDao<PersonalaccountContainer> {
}
