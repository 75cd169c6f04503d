package com.dravodor.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named in-memory cache.
 */
public class Cache {

    public record Element(Object key, Object value) {
    }

    private final Map<Object, Element> elements = new ConcurrentHashMap<>();

    /** Null when the key is not cached. */
    public Element get(Object key) {
        return elements.get(key);
    }

    public void put(Element element) {
        elements.put(element.key(), element);
    }
}
