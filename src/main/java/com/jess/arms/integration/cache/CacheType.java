/*
 * Each constant carries the entry limit that the factory passes to LruCache; for example,
 * ACTIVITY_CACHE gives 80.
 */
package com.jess.arms.integration.cache;

public enum CacheType {
    /**
     * The cache each activity gets from provideCache().
     */
    ACTIVITY_CACHE(80);

    /**
     * Most entries the cache keeps; the least recently used are dropped first.
     */
    public final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
