/*
 * Holds one of four payment-condition forms in a single value field, with an int tag saying which:
 * 0 a single condition, 1 an array of chain conditions, 2 an array of instalment conditions, 3 an
 * instalment-by-amount condition. Each setter goes through set, so the tag and the value change
 * together, and each getter just casts value to its own type.
 */
package com.dravodor.accounting.transfer.termsofpayment.TermsOfPaymentStructPackage;

import com.dravodor.accounting.transfer.termsofpayment.ChainsConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentByAmountConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.PaymentConditionStruct;

/** Union of the payment conditions; the discriminator is 0 single, 1 chains, 2 instalment, 3 instalment by amount. */
public final class optPaymentCondition {
    private int discriminator;
    private Object value;

    public int discriminator() {
        return discriminator;
    }

    public PaymentConditionStruct singleCondition() {
        // Until a setter runs the tag is 0 and value is null, so this gives null; a getter that
        // does not match the tag throws ClassCastException on a non-null value.
        return (PaymentConditionStruct) value;
    }

    public void singleCondition(PaymentConditionStruct value) {
        set(0, value);
    }

    public ChainsConditionStruct[] chainsCondition() {
        return (ChainsConditionStruct[]) value;
    }

    public void chainsCondition(ChainsConditionStruct[] value) {
        set(1, value);
    }

    public InstalmentConditionStruct[] instalmentCondition() {
        return (InstalmentConditionStruct[]) value;
    }

    public void instalmentCondition(InstalmentConditionStruct[] value) {
        set(2, value);
    }

    public InstalmentByAmountConditionStruct instalmentByAmountCondition() {
        return (InstalmentByAmountConditionStruct) value;
    }

    public void instalmentByAmountCondition(InstalmentByAmountConditionStruct value) {
        set(3, value);
    }

    private void set(int discriminator, Object value) {
        this.discriminator = discriminator;
        this.value = value;
    }
}
