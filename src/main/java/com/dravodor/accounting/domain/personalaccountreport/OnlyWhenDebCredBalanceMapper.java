/*
 * Converts an int to an OnlyWhenDebCredBalanceEnum by indexing values(), so a negative or
 * too-large int throws ArrayIndexOutOfBoundsException. toInt converts back through the constant's
 * value().
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.OnlyWhenDebCredBalanceEnum;

public final class OnlyWhenDebCredBalanceMapper {

    public static OnlyWhenDebCredBalanceEnum toOnlyWhenDebCredBalanceEnum(int value) {
        return OnlyWhenDebCredBalanceEnum.values()[value];
    }

    public static int toInt(OnlyWhenDebCredBalanceEnum value) {
        return value.value();
    }

    private OnlyWhenDebCredBalanceMapper() {
    }
}
