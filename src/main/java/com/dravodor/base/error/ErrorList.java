/*
 * Maps error numbers to their default texts for one error class.
 */
package com.dravodor.base.error;

import java.util.HashMap;
import java.util.Map;

/**
 * The default texts of one error class, by error number.
 */
public class ErrorList {

    private final String errorClass;
    private final Map<Integer, String> texts = new HashMap<>();

    public ErrorList(String errorClass, ErrorMessage... messages) {
        this.errorClass = errorClass;
        for (ErrorMessage message : messages) {
            // A later message with the same number replaces the earlier one.
            texts.put(message.getNumber(), message.getText());
        }
    }

    public String getDefaultString(int number) {
        String text = texts.get(number);
        // An unknown number falls back to the class and the number, for example
        // "FixedAssetTransaction 2".
        return text != null ? text : errorClass + " " + number;
    }
}
