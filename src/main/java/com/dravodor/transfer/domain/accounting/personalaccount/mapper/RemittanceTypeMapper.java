/*
 * Turns the account's RemittanceTypeEnum into the transfer RemittanceSendTypeEnum through one
 * static method, and the class cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.RemittanceSendTypeEnum;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;

public final class RemittanceTypeMapper {

    private RemittanceTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static RemittanceSendTypeEnum toRemittanceTypeEnum(RemittanceTypeEnum value) {
        // Each RTE_ constant maps to the RSTE_ constant with the same suffix, for example
        // RTE_EMAIL to RSTE_EMAIL; a constant added to RemittanceTypeEnum needs a case here before
        // this compiles.
        return value == null ? RemittanceSendTypeEnum.RSTE_DEFAULT : switch (value) {
            case RTE_LETTER -> RemittanceSendTypeEnum.RSTE_LETTER;
            case RTE_FAX -> RemittanceSendTypeEnum.RSTE_FAX;
            case RTE_EMAIL -> RemittanceSendTypeEnum.RSTE_EMAIL;
        };
    }
}
