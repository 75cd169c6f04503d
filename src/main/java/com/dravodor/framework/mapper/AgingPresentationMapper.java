/*
 * Maps AgingPresentationEnum to an int through its value(), and maps an int back by position in
 * values().
 */
package com.dravodor.framework.mapper;

import com.dravodor.framework.basictypes.AgingPresentationEnum;

public final class AgingPresentationMapper {

    public static AgingPresentationEnum toAgingPresentationEnum(int value) {
        // An int outside the index range of values() throws ArrayIndexOutOfBoundsException.
        return AgingPresentationEnum.values()[value];
    }

    public static int toInt(AgingPresentationEnum value) {
        return value.value();
    }

    private AgingPresentationMapper() {
    }
}
