/*
 * Turns a domain CreditLimitStatus into the matching LimitStatusEnum constant through one static
 * method, and the class cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.LimitStatusEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditLimitStatus;

public final class LimitStatusMapper {

    private LimitStatusMapper() {
    }

    /** A null value gives the default constant. */
    public static LimitStatusEnum toLimitStatusEnum(CreditLimitStatus value) {
        // The switch covers all three statuses, so REFUSED, for instance, gives LSTE_REFUSED; a
        // status added later needs its own case here before this compiles.
        return value == null ? LimitStatusEnum.LSTE_DEFAULT : switch (value) {
            case REQUESTED -> LimitStatusEnum.LSTE_REQUESTED;
            case APPROVED -> LimitStatusEnum.LSTE_APPROVED;
            case REFUSED -> LimitStatusEnum.LSTE_REFUSED;
        };
    }
}
