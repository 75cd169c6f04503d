/*
 * Turns a domain CreditLimitType into the matching CreditLimitTypeEnum constant through a single
 * static helper that cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.CreditLimitTypeEnum;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;

public final class CreditLimitTypeMapper {

    private CreditLimitTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static CreditLimitTypeEnum toCreditLimitTypeEnum(CreditLimitType value) {
        // The switch must cover every CreditLimitType constant, so a new one fails compilation
        // here; INSURANCE_LIMIT, for instance, becomes CLTE_INSURANCE_LIMIT.
        return value == null ? CreditLimitTypeEnum.CLTE_DEFAULT : switch (value) {
            case CREDIT_LIMIT -> CreditLimitTypeEnum.CLTE_CREDIT_LIMIT;
            case INSURANCE_LIMIT -> CreditLimitTypeEnum.CLTE_INSURANCE_LIMIT;
        };
    }
}
