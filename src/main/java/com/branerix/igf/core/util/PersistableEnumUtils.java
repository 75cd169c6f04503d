package com.branerix.igf.core.util;

import com.dravodor.base.types.enums.PersistentEnum;
import com.dravodor.base.types.enums.PersistentEnumUtils;

public final class PersistableEnumUtils {

    public static <E extends Enum<E> & PersistentEnum> E toEnum(Class<E> enumClass, int value) {
        return PersistentEnumUtils.persistentValueOf(enumClass, value);
    }

    private PersistableEnumUtils() {
    }
}
