/*
 * Turns a domain TypeOfDispatch into the matching DispatchTypeEnum constant; the class holds one
 * static method and has a private constructor.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.DispatchTypeEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.TypeOfDispatch;

public final class DispatchTypeMapper {

    private DispatchTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static DispatchTypeEnum toDispatchTypeEnum(TypeOfDispatch value) {
        // The three dispatch kinds map one to one, so FAX gives DTE_FAX; with no default branch, a
        // new TypeOfDispatch constant needs a case here before this compiles.
        return value == null ? DispatchTypeEnum.DTE_DEFAULT : switch (value) {
            case LETTER -> DispatchTypeEnum.DTE_LETTER;
            case FAX -> DispatchTypeEnum.DTE_FAX;
            case EMAIL -> DispatchTypeEnum.DTE_EMAIL;
        };
    }
}
