/*
 * The four kinds of term, parsed from the type column by name.
 */
package com.dravodor.accounting.domain.termsofpayment;

public enum TermOfPaymentType {
    STANDARD,
    CHAIN,
    INSTALLMENT,
    INSTALLMENT_BY_AMOUNT
}
