package com.dravodor.base;

import com.dravodor.base.cache.Cache;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * Cache elements of persistent objects, keyed by objectid.
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    public static Cache.Element element(IPersistentObject object) {
        return new Cache.Element(object.getObjectid(), object);
    }

    /** Null for no element. */
    public static IPersistentObject value(Cache.Element element) {
        return element == null ? null : (IPersistentObject) element.value();
    }
}
