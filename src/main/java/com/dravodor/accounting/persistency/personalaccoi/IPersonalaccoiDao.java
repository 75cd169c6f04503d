/*
 * Types the generic DAO to PersonalaccoiContainer, adding no methods.
 */
package com.dravodor.accounting.persistency.personalaccoi;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersonalaccoiDao extends IGenericDao<PersonalaccoiContainer> {
}
