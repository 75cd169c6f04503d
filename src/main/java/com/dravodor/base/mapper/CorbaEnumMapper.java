package com.dravodor.base.mapper;

import com.dravodor.base.types.enums.PersistentEnumUtils;

/**
 * Maps between a domain enum and the transport enum of the same constants, by position.
 */
public final class CorbaEnumMapper {

    private static final CorbaEnumMapper INSTANCE = new CorbaEnumMapper();

    private CorbaEnumMapper() {
    }

    public static CorbaEnumMapper getInstance() {
        return INSTANCE;
    }

    /** The constant of idlEnum at the position of value; null for null. */
    public Object toIDLEnum(Class<?> idlEnum, Enum<?> value) {
        return value == null ? null : idlEnum.getEnumConstants()[value.ordinal()];
    }

    /** The constant of idlEnum at the position of value; defaultValue for null or a position idlEnum lacks. */
    public Object toIDLEnum(Class<?> idlEnum, Enum<?> value, Enum<?> defaultValue) {
        Object[] constants = idlEnum.getEnumConstants();
        return value == null || value.ordinal() >= constants.length ? defaultValue : constants[value.ordinal()];
    }

    /** The constant of javaEnum at the position of value; null for null. */
    public Object toJavaEnum(Class<?> javaEnum, Enum<?> value) {
        return toIDLEnum(javaEnum, value);
    }

    /** The constant of idlEnum at the position of javaEnum's constant stored as persistentValue. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object toIDLEnum(Class<?> idlEnum, Class<?> javaEnum, int persistentValue) {
        return toIDLEnum(idlEnum, PersistentEnumUtils.persistentValueOf((Class) javaEnum, persistentValue));
    }
}
