/*
 * Converts between ints and VarianceEnum: it reads by constant position and writes through
 * value().
 */
package com.dravodor.framework.mapper;

import com.dravodor.framework.basictypes.VarianceEnum;

public final class VarianceMapper {

    /**
     * An int out of range throws ArrayIndexOutOfBoundsException.
     */
    public static VarianceEnum toVariance(int value) {
        return VarianceEnum.values()[value];
    }

    public static int toInt(VarianceEnum value) {
        return value.value();
    }

    private VarianceMapper() {
    }
}
