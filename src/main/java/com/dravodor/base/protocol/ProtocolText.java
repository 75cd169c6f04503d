package com.dravodor.base.protocol;

/**
 * The default text of one logged field, under its key.
 */
public class ProtocolText {

    private final String mKey;
    private final String mDefaultText;

    public ProtocolText(String key, String defaultText) {
        mKey = key;
        mDefaultText = defaultText;
    }

    public String getKey() {
        return mKey;
    }

    public String getDefaultText() {
        return mDefaultText;
    }
}
