/*
 * Turns a domain AgreementState into its AgreementStateEnum counterpart through one static method,
 * and the private constructor keeps the class from being instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.AgreementStateEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementState;

public final class AgreementStateMapper {

    private AgreementStateMapper() {
    }

    /** A null value gives the default constant. */
    public static AgreementStateEnum toAgreementStateEnum(AgreementState value) {
        // The switch has no default branch, so a constant added to AgreementState stops this
        // compiling until it gets a case; OPEN, for example, yields ASTE_OPEN.
        return value == null ? AgreementStateEnum.ASTE_DEFAULT : switch (value) {
            case OPEN -> AgreementStateEnum.ASTE_OPEN;
            case KEPT -> AgreementStateEnum.ASTE_KEPT;
            case BROKEN -> AgreementStateEnum.ASTE_BROKEN;
        };
    }
}
