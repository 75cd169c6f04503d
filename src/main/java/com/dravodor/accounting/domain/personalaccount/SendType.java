package com.dravodor.accounting.domain.personalaccount;

/** How a contact gets balance statements and remittance advices. */
public enum SendType {
    LETTER,
    EMAIL,
    FAX
}
