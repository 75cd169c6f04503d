package com.dravodor.serverbase.domain.resource;

import com.dravodor.serverbase.domain.language.Language;

/**
 * A list of texts by position. The project holds no translation of them, so every language
 * gets the given text.
 */
public final class TranslateableResourceList {

    private final String[] texts;

    private TranslateableResourceList(String[] texts) {
        this.texts = texts;
    }

    public static TranslateableResourceList createTranslateableResourceList(String name, String[] texts) {
        return new TranslateableResourceList(texts);
    }

    public String getString(Language language, int index) {
        return texts[index];
    }
}
