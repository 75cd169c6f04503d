/*
 * Turns a domain WithholdingTaxType into the matching RitenutaTypeEnum constant through one static
 * helper that cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.RitenutaTypeEnum;
import com.dravodor.accounting.domain.custsupaddress.WithholdingTaxType;

public final class RitenutaTypeMapper {

    private RitenutaTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static RitenutaTypeEnum toRitenutaTypeEnum(WithholdingTaxType value) {
        // The four kinds map one to one, for example CONDOMINIUM to RTE_CONDOMINIUM; the switch
        // has no default, so a constant added to WithholdingTaxType needs its own case before this
        // compiles.
        return value == null ? RitenutaTypeEnum.RTE_DEFAULT : switch (value) {
            case NONE -> RitenutaTypeEnum.RTE_NONE;
            case PROFESSIONAL -> RitenutaTypeEnum.RTE_PROFESSIONAL;
            case AGENT -> RitenutaTypeEnum.RTE_AGENT;
            case CONDOMINIUM -> RitenutaTypeEnum.RTE_CONDOMINIUM;
        };
    }
}
