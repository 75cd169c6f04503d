package com.dravodor.serverbase.domain.language;

/** A language by its code, as descriptions per language are stored. */
public class Language {

    private final String code;

    public Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
