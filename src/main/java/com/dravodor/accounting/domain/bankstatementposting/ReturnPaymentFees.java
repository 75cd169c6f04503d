package com.dravodor.accounting.domain.bankstatementposting;

/**
 * How the fees of a returned debit note are dealt with.
 */
public enum ReturnPaymentFees {
    NOT_CHARGED,
    CHARGED_TO_CUSTOMER
}
