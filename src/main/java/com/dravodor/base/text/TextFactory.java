/*
 * Builds the message text for an unsupported argument, which PersistentEnumUtils uses when a
 * stored value is unknown.
 */
package com.dravodor.base.text;

public final class TextFactory {

    private TextFactory() {
    }

    public static String makeArgumentNotSupported(Object argument) {
        return "Argument not supported: " + argument;
    }
}
