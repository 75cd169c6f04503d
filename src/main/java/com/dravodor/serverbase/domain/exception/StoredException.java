package com.dravodor.serverbase.domain.exception;

/**
 * The text of an error kept with the object it happened on.
 */
public class StoredException {

    public final String text;

    public StoredException(String text) {
        this.text = text;
    }
}
