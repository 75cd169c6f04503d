/*
 * The generic DAO typed to TermofpaymentdescContainer, with nothing added.
 */
package com.dravodor.accounting.persistency.termofpaymentdesc;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ITermofpaymentdescDao extends IGenericDao<TermofpaymentdescContainer> {
}
