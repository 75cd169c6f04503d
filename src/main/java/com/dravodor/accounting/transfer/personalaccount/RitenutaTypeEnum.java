/*
 * value() returns the ordinal, from RTE_DEFAULT 0 to RTE_CONDOMINIUM 4.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum RitenutaTypeEnum {
    RTE_DEFAULT,
    RTE_NONE,
    RTE_PROFESSIONAL,
    RTE_AGENT,
    RTE_CONDOMINIUM;

    public int value() {
        return ordinal();
    }
}
