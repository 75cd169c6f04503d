/*
 * value() returns the ordinal, and DETE_DEFAULT comes last at 3 rather than first.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum DeclarationTypeEnum {
    DETE_NONE,
    DETE_GOODS,
    DETE_SERVICES,
    DETE_DEFAULT;

    public int value() {
        return ordinal();
    }
}
