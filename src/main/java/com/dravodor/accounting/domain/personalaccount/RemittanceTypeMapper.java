/*
 * Converts between RemittanceTypeEnum constants and their stored int codes.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;

public final class RemittanceTypeMapper {

    public static RemittanceTypeEnum toRemittanceType(int value) {
        // Indexes values() by declaration position; an out of range value throws
        // ArrayIndexOutOfBoundsException.
        return RemittanceTypeEnum.values()[value];
    }

    public static int toInt(RemittanceTypeEnum value) {
        return value.value();
    }

    private RemittanceTypeMapper() {
    }
}
