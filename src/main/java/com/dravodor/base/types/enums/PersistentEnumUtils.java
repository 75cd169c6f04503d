package com.dravodor.base.types.enums;

import com.dravodor.base.text.TextFactory;

public final class PersistentEnumUtils {

    /** The constant of enumClass stored as value; an unknown value throws IllegalArgumentException. */
    public static <E extends Enum<E> & PersistentEnum> E persistentValueOf(Class<E> enumClass, int value) {
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.persistentValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(value));
    }

    private PersistentEnumUtils() {
    }
}
