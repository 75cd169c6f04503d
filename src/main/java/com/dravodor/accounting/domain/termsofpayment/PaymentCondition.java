/*
 * One immutable class serves as a standard, chain and instalment condition. The constructor takes
 * all of their fields, and each interface reads only its own. getPaymentCondition returns the
 * object itself, so a chain entry's condition shares its due days, mode and discounts.
 */
package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.math.BigDecimal;

/** One condition of a term of payment, read as whichever kind of condition the term's type takes. */
class PaymentCondition implements IPaymentCondition, IChainPaymentCondition, IInstalmentPaymentCondition {
    private final IDueDays mPaymentDueDays;
    private final ModeOfPayment mModeOfPayment;
    /**
     * Indexes 0 to 2 back discounts 1 to 3, so the array needs at least three entries or those
     * getters throw ArrayIndexOutOfBoundsException. The array is stored as passed, not copied.
     */
    private final ISettlementDiscount[] mSettlementDiscounts;
    private final int mValidFromDayOfMonth;
    private final BigDecimal mPercentageOfInvoicesAmount;

    PaymentCondition(IDueDays paymentDueDays, ModeOfPayment modeOfPayment, ISettlementDiscount[] settlementDiscounts,
            int validFromDayOfMonth, BigDecimal percentageOfInvoicesAmount) {
        mPaymentDueDays = paymentDueDays;
        mModeOfPayment = modeOfPayment;
        mSettlementDiscounts = settlementDiscounts;
        mValidFromDayOfMonth = validFromDayOfMonth;
        mPercentageOfInvoicesAmount = percentageOfInvoicesAmount;
    }

    public IDueDays getPaymentDueDays() {
        return mPaymentDueDays;
    }

    public ModeOfPayment getModeOfPayment() {
        return mModeOfPayment;
    }

    public ISettlementDiscount getSettlementDiscount1() {
        return mSettlementDiscounts[0];
    }

    public ISettlementDiscount getSettlementDiscount2() {
        return mSettlementDiscounts[1];
    }

    public ISettlementDiscount getSettlementDiscount3() {
        return mSettlementDiscounts[2];
    }

    /**
     * Returns this, so a chain entry's condition is the same object that holds the day of the
     * month.
     */
    public IPaymentCondition getPaymentCondition() {
        return this;
    }

    public int getValidFromDayOfMonth() {
        return mValidFromDayOfMonth;
    }

    public BigDecimal getPercentageOfInvoicesAmount() {
        return mPercentageOfInvoicesAmount;
    }
}
