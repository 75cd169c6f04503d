package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.serverbase.persistency.IPersistentObject;

public interface ITermOfPayment extends IPersistentObject {
    String getCode();

    String getImportCode();

    boolean getStop();

    boolean getUseUltimo();

    String getNote();

    TermOfPaymentDescriptions getDescriptions();

    TermOfPaymentType getType();

    /** The condition of a standard term, else null. */
    IPaymentCondition getStandardPaymentCondition();

    IChainPaymentCondition[] getChainPaymentConditions();

    IInstalmentPaymentCondition[] getInstalmentPaymentConditions();

    IBasePaymentCondition getInstalmentByAmountPaymentCondition();

    /** True for both kinds of instalment terms. */
    boolean isInstalment();

    boolean isInstalmentByAmount();
}
