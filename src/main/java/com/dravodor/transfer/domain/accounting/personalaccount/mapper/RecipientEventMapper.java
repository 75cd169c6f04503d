/*
 * Turns a domain RecipientEvent into the matching RecipientEventEnum constant; the class holds
 * only this static method and cannot be instantiated.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.RecipientEventEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.RecipientEvent;

public final class RecipientEventMapper {

    private RecipientEventMapper() {
    }

    /** A null value gives the default constant. */
    public static RecipientEventEnum toRecipientEventEnum(RecipientEvent value) {
        // STATEMENT gives RETE_STATEMENT, and the other two map the same way; the switch has no
        // default, so any RecipientEvent constant added later needs a case here.
        return value == null ? RecipientEventEnum.RETE_DEFAULT : switch (value) {
            case REMINDER -> RecipientEventEnum.RETE_REMINDER;
            case STATEMENT -> RecipientEventEnum.RETE_STATEMENT;
            case REMITTANCE -> RecipientEventEnum.RETE_REMITTANCE;
        };
    }
}
