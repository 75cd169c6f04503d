/*
 * Types the generic DAO to PaymentsessionContainer and declares no methods of its own.
 */
package com.dravodor.accounting.persistency.paymentsession;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPaymentsessionDao extends IGenericDao<PaymentsessionContainer> {
}
