/*
 * value() returns the ordinal, from APTE_DEFAULT 0 to APTE_DIRECTDEBIT 4.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum AgreementPaymentTypeEnum {
    APTE_DEFAULT,
    APTE_BACS,
    APTE_CHEQUE,
    APTE_CASH,
    APTE_DIRECTDEBIT;

    public int value() {
        return ordinal();
    }
}
