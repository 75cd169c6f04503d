/*
 * A generic DAO typed to SplitpaymentContainer, with nothing added.
 */
package com.dravodor.accounting.persistency.splitpayment;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ISplitpaymentDao extends IGenericDao<SplitpaymentContainer> {
}
