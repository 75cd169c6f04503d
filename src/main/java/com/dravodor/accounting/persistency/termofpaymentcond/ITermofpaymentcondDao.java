/*
 * Narrows the generic DAO to TermofpaymentcondContainer, declaring no further methods.
 */
package com.dravodor.accounting.persistency.termofpaymentcond;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITermofpaymentcondDao extends IGenericDao<TermofpaymentcondContainer> {
}
