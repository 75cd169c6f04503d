package com.dravodor.base.mapper;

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
}
