/*
 * value() returns the ordinal: default 0, reminder 1, statement 2, remittance 3.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum RecipientEventEnum {
    RETE_DEFAULT,
    RETE_REMINDER,
    RETE_STATEMENT,
    RETE_REMITTANCE;

    public int value() {
        return ordinal();
    }
}
