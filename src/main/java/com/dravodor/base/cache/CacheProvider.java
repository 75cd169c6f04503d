package com.dravodor.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local cache manager (bean localCacheManager): one cache per name.
 */
public class CacheProvider {

    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    public Cache getCache(String name) {
        return caches.computeIfAbsent(name, n -> new Cache());
    }
}
