/*
 * Holds a yearly period as two DayMonth values, from and to, together with the term of payment
 * that goes with it. All three are set once in the constructor and never checked, so nulls and any
 * order of from and to are kept.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;

/**
 * A yearly period in which a customer pays nothing (table persaccfreepay_T).
 */
public class PeriodFreeFromPayment {

    private final DayMonth mFrom;
    private final DayMonth mTo;
    private final ITermOfPayment mTermOfPaymentForFreeForPayment;

    public PeriodFreeFromPayment(DayMonth from, DayMonth to, ITermOfPayment termOfPaymentForFreeForPayment) {
        mFrom = from;
        mTo = to;
        mTermOfPaymentForFreeForPayment = termOfPaymentForFreeForPayment;
    }

    public DayMonth getFrom() {
        return mFrom;
    }

    public DayMonth getTo() {
        return mTo;
    }

    public ITermOfPayment getTermOfPaymentForFreeForPayment() {
        return mTermOfPaymentForFreeForPayment;
    }
}
