/*
 * Gives a payment session's execution date by returning the session's execute date, with no
 * default put in.
 */
package com.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;

import java.util.Date;

public final class SepaDataMapper {

    private SepaDataMapper() {
    }

    public static Date getExecutionDate(FinancePaymentSession session) {
        return session.getExecuteDate();
    }
}
