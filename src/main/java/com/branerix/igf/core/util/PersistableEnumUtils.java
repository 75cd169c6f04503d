package com.branerix.igf.core.util;

/**
 * The stored forms of persistable enums.
 */
public final class PersistableEnumUtils {

    private PersistableEnumUtils() {
    }

    public static int toPersistentValue(PersistableEnum value) {
        return value.persistentValue();
    }

    /** The persistent number as the string a criterion compares the column with. */
    public static String toSQLPropertyValue(PersistableEnum value) {
        return Integer.toString(value.persistentValue());
    }
}
