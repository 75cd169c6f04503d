package com.dravodor.base.protocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The texts under which changes of a class's fields are logged, registered by the class's protocol name.
 */
public class ProtocolList {

    private static final Map<String, ProtocolList> LISTS = new ConcurrentHashMap<>();

    private final Map<String, String> mTexts = new ConcurrentHashMap<>();

    public ProtocolList(String className, ProtocolText[] texts) {
        add(texts);
        LISTS.put(className, this);
    }

    public void add(ProtocolText[] texts) {
        for (ProtocolText text : texts) {
            mTexts.putIfAbsent(text.getKey(), text.getDefaultText());
        }
    }

    /** The text of a key; the key itself where the class or key has none. */
    public static String getText(String className, String key) {
        ProtocolList list = LISTS.get(className);
        return list == null ? key : list.mTexts.getOrDefault(key, key);
    }
}
