/*
 * Converts a stored int to ZeroBalanceEnum by its position in declaration order, and back through
 * value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.ZeroBalanceEnum;

public final class PersonalAccountZeroBalanceMapper {

    /**
     * Position in values(): 0 gives the first constant, and an int out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ZeroBalanceEnum toZeroBalanceEnum(int value) {
        return ZeroBalanceEnum.values()[value];
    }

    public static int toInt(ZeroBalanceEnum value) {
        return value.value();
    }

    private PersonalAccountZeroBalanceMapper() {
    }
}
