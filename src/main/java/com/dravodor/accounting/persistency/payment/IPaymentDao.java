/*
 * The generic DAO bound to PaymentContainer, with no methods added.
 */
package com.dravodor.accounting.persistency.payment;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPaymentDao extends IGenericDao<PaymentContainer> {
}
