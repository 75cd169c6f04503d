/*
 * Exposes a term of payment whose fields TermOfPaymentPersistencyManager assigns directly through
 * package access, so load() has nothing to read. The type decides how the single condition array
 * is offered. Chain and instalment terms return the whole array, and standard and by-amount terms
 * return only its first element. Every condition getter returns null when the term is of another
 * type.
 */
package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A term of payment (table termofpayment_T) with its conditions and descriptions.
 */
public class TermOfPayment extends PersistentObject implements ITermOfPayment {

    String mCode;
    String mImportCode;
    boolean mStop;
    boolean mUseUltimo;
    String mNote;
    TermOfPaymentDescriptions mDescriptions;
    TermOfPaymentType mType;
    /**
     * All conditions in seqno order; the same array serves every type, typed by whichever getter
     * is asked.
     */
    PaymentCondition[] mConditions;

    TermOfPayment(boolean readOnly) {
        super(readOnly);
    }

    /** Never called: TermOfPaymentPersistencyManager reads a term whole. */
    @Override
    protected void load() {
    }

    public String getCode() {
        return mCode;
    }

    public String getImportCode() {
        return mImportCode;
    }

    public boolean getStop() {
        return mStop;
    }

    public boolean getUseUltimo() {
        return mUseUltimo;
    }

    public String getNote() {
        return mNote;
    }

    public TermOfPaymentDescriptions getDescriptions() {
        return mDescriptions;
    }

    public TermOfPaymentType getType() {
        return mType;
    }

    public IPaymentCondition getStandardPaymentCondition() {
        // A standard term needs at least one condition row; with none, index 0 of the empty array
        // throws.
        return mType == TermOfPaymentType.STANDARD ? mConditions[0] : null;
    }

    public IChainPaymentCondition[] getChainPaymentConditions() {
        return mType == TermOfPaymentType.CHAIN ? mConditions : null;
    }

    public IInstalmentPaymentCondition[] getInstalmentPaymentConditions() {
        return mType == TermOfPaymentType.INSTALLMENT ? mConditions : null;
    }

    public IBasePaymentCondition getInstalmentByAmountPaymentCondition() {
        return mType == TermOfPaymentType.INSTALLMENT_BY_AMOUNT ? mConditions[0] : null;
    }

    public boolean isInstalment() {
        // True for both instalment types, so a by-amount term counts as an instalment as well.
        return mType == TermOfPaymentType.INSTALLMENT || isInstalmentByAmount();
    }

    public boolean isInstalmentByAmount() {
        return mType == TermOfPaymentType.INSTALLMENT_BY_AMOUNT;
    }
}
