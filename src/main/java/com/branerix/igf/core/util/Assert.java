/*
 * Argument checks that throw IllegalArgumentException instead of returning a status.
 */
package com.branerix.igf.core.util;

public final class Assert {

    private Assert() {
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument must not be null");
        }
    }
}
