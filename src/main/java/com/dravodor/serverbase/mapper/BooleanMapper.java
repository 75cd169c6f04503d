package com.dravodor.serverbase.mapper;

/**
 * Booleans as stored in the database: "T" / "F".
 */
public final class BooleanMapper {

    private BooleanMapper() {
    }

    public static String toString(boolean b) {
        return b ? "T" : "F";
    }
}
