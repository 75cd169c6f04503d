/*
 * Converts between PersonalAccountTypeEnum constants and the int and string codes stored for them.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;

public final class PersonalAccountTypeMapper {

    public static PersonalAccountTypeEnum toPersonalAccountType(int value) {
        // Picks the constant by its declaration position, so a negative or too large value throws
        // ArrayIndexOutOfBoundsException.
        return PersonalAccountTypeEnum.values()[value];
    }

    public static int toInt(PersonalAccountTypeEnum value) {
        return value.value();
    }

    /** The code as stored, as criteria compare it. */
    public static String toString(PersonalAccountTypeEnum value) {
        return Integer.toString(toInt(value));
    }

    private PersonalAccountTypeMapper() {
    }
}
