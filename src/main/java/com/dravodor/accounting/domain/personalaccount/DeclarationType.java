package com.dravodor.accounting.domain.personalaccount;

/** Which declaration a foreign payment to the supplier needs. */
public enum DeclarationType {
    NONE,
    GOODS,
    SERVICES
}
