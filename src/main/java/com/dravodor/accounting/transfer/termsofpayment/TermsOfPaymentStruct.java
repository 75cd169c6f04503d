/*
 * A terms of payment header with codes, stop and ultimo flags, localized descriptions, and a
 * paymentConditionType of type optPaymentCondition from TermsOfPaymentStructPackage.
 */
package com.dravodor.accounting.transfer.termsofpayment;

import com.dravodor.accounting.transfer.termsofpayment.TermsOfPaymentStructPackage.optPaymentCondition;
import com.dravodor.transfer.base.LocalizedStringStruct;

public final class TermsOfPaymentStruct {
    public String code;
    public String importCode;
    public boolean stop;
    public boolean useUltimo;
    public String note;
    public LocalizedStringStruct[] descriptions;
    public optPaymentCondition paymentConditionType;
}
