/*
 * Singleton that turns a string array into an unmodifiable list.
 */
package com.branerix.igf.ca.mapper;

import java.util.List;

public final class ExtendedQueryMapper {

    private static final ExtendedQueryMapper INSTANCE = new ExtendedQueryMapper();

    private ExtendedQueryMapper() {
    }

    public static ExtendedQueryMapper getInstance() {
        return INSTANCE;
    }

    /**
     * Null gives an empty list; a null element makes List.of throw NullPointerException.
     */
    public List<String> toModel(String[] in) {
        return in == null ? List.of() : List.of(in);
    }
}
