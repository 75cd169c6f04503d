/*
 * Four ways an agreement can say it will be paid; PersonalAccountAgreement holds one.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum AgreementPaymentType {
    BACS,
    CHEQUE,
    CASH,
    DIRECT_DEBIT
}
