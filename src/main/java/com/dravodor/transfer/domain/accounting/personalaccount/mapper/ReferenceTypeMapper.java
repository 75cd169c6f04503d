/*
 * Turns a domain ReferenceType into the matching ReferenceTypeEnum constant through one static
 * method, and the private constructor keeps the class from being instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.ReferenceTypeEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.ReferenceType;

public final class ReferenceTypeMapper {

    private ReferenceTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static ReferenceTypeEnum toReferenceTypeEnum(ReferenceType value) {
        // All four reference kinds map one to one, for example CREDIT_AGENCY to
        // RFTE_CREDIT_AGENCY; with no default branch, a fifth ReferenceType constant would stop
        // this compiling until it gets a case.
        return value == null ? ReferenceTypeEnum.RFTE_DEFAULT : switch (value) {
            case BANK -> ReferenceTypeEnum.RFTE_BANK;
            case CREDIT_AGENCY -> ReferenceTypeEnum.RFTE_CREDIT_AGENCY;
            case SUPPLIER -> ReferenceTypeEnum.RFTE_SUPPLIER;
            case OTHER -> ReferenceTypeEnum.RFTE_OTHER;
        };
    }
}
