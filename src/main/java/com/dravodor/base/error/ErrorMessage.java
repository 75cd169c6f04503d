/*
 * Pairs an error number with its default text; both are fixed once constructed.
 */
package com.dravodor.base.error;

public class ErrorMessage {

    private final int number;
    private final String text;

    public ErrorMessage(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
