/*
 * Turns a domain PriorityType into the matching PriorityTypeEnum constant through one static
 * helper that cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.PriorityTypeEnum;
import com.dravodor.accounting.domain.personalaccount.PriorityType;

public final class PriorityTypeMapper {

    private PriorityTypeMapper() {
    }

    /** A null value gives the default constant. */
    public static PriorityTypeEnum toPriorityTypeEnum(PriorityType value) {
        // NORMAL gives PRTE_NORMAL, and the other two map the same way; with no default branch, a
        // new PriorityType constant needs a case here before this compiles.
        return value == null ? PriorityTypeEnum.PRTE_DEFAULT : switch (value) {
            case LOW -> PriorityTypeEnum.PRTE_LOW;
            case NORMAL -> PriorityTypeEnum.PRTE_NORMAL;
            case HIGH -> PriorityTypeEnum.PRTE_HIGH;
        };
    }
}
