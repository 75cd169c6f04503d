/*
 * Converts between ints and YesNoEnum: it reads by constant position and writes through value().
 */
package com.dravodor.framework.mapper;

import com.dravodor.framework.basictypes.YesNoEnum;

public final class YesNoMapper {

    /**
     * An int out of range throws ArrayIndexOutOfBoundsException.
     */
    public static YesNoEnum toYesNoEnum(int value) {
        return YesNoEnum.values()[value];
    }

    public static int toInt(YesNoEnum value) {
        return value.value();
    }

    private YesNoMapper() {
    }
}
