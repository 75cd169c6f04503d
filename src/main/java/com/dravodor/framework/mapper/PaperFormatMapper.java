/*
 * Converts between ints and PaperFormatEnum: it reads by constant position and writes through
 * value().
 */
package com.dravodor.framework.mapper;

import com.dravodor.framework.basictypes.PaperFormatEnum;

public final class PaperFormatMapper {

    /**
     * An int out of range throws ArrayIndexOutOfBoundsException.
     */
    public static PaperFormatEnum toPaperFormat(int value) {
        return PaperFormatEnum.values()[value];
    }

    public static int toInt(PaperFormatEnum value) {
        return value.value();
    }

    private PaperFormatMapper() {
    }
}
