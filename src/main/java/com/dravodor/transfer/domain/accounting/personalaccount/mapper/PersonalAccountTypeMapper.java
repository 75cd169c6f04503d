/*
 * Turns a PersonalAccountTypeEnum into its int value.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;

public final class PersonalAccountTypeMapper {

    private PersonalAccountTypeMapper() {
    }

    public static int toInt(PersonalAccountTypeEnum type) {
        // A null type throws NullPointerException here; the number is whatever value() returns.
        return type.value();
    }
}
