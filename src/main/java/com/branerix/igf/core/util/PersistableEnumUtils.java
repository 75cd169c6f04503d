package com.branerix.igf.core.util;

import com.dravodor.base.types.enums.PersistentEnum;
import com.dravodor.base.types.enums.PersistentEnumUtils;

public final class PersistableEnumUtils {

    public static <E extends Enum<E> & PersistentEnum> E toEnum(Class<E> enumClass, int value) {
        return PersistentEnumUtils.persistentValueOf(enumClass, value);
    }

    /** The constant of enumClass stored under its name; null for none. */
    public static <E extends Enum<E>> E toEnum(Class<E> enumClass, String name) {
        return name == null || name.isEmpty() ? null : Enum.valueOf(enumClass, name);
    }

    public static int toPersistentValue(PersistentEnum value) {
        return value.persistentValue();
    }

    /** The persistent value as the string a criterion compares the column with. */
    public static String toSQLPropertyValue(PersistentEnum value) {
        return Integer.toString(value.persistentValue());
    }

    private PersistableEnumUtils() {
    }
}
