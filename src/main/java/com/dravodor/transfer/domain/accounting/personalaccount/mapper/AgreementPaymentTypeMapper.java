/*
 * Maps the domain agreement payment type onto the transfer enum, one constant per value.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.AgreementPaymentTypeEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementPaymentType;

public final class AgreementPaymentTypeMapper {

    private AgreementPaymentTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static AgreementPaymentTypeEnum toAgreementPaymentTypeEnum(AgreementPaymentType value) {
        // Null is handled before the switch, which would throw a NullPointerException on a null
        // value; a switch expression over an enum must cover every constant it can meet.
        return value == null ? AgreementPaymentTypeEnum.APTE_DEFAULT : switch (value) {
            case BACS -> AgreementPaymentTypeEnum.APTE_BACS;
            case CHEQUE -> AgreementPaymentTypeEnum.APTE_CHEQUE;
            case CASH -> AgreementPaymentTypeEnum.APTE_CASH;
            case DIRECT_DEBIT -> AgreementPaymentTypeEnum.APTE_DIRECTDEBIT;
        };
    }
}
