/*
 * Narrows the generic DAO to TermofpaymentContainer, declaring no further methods.
 */
package com.dravodor.accounting.persistency.termofpayment;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITermofpaymentDao extends IGenericDao<TermofpaymentContainer> {
}
