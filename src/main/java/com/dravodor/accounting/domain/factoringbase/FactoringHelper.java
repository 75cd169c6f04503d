package com.dravodor.accounting.domain.factoringbase;

/**
 * Cleans texts that go into one field of a report or export file.
 */
public final class FactoringHelper {

    private FactoringHelper() {
    }

    /** The text on one line (line breaks and tabs as spaces), trimmed; "" for null. */
    public static String checkField(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n\\t]+", " ").trim();
    }
}
