package com.branerix.igf.ca.mapper;

public final class SimpleMapper {

    private static final SimpleMapper INSTANCE = new SimpleMapper();

    private SimpleMapper() {
    }

    public static SimpleMapper getInstance() {
        return INSTANCE;
    }

    /** The constant of type at the position of the IDL constant; null for null. */
    public <E extends Enum<E>> E toJavaEnum(Class<E> type, Enum<?> idlValue) {
        return idlValue == null ? null : type.getEnumConstants()[idlValue.ordinal()];
    }
}
