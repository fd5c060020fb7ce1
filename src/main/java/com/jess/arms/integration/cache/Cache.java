/*
 * Interface returned both by LruCache and by the Factory, which gives one cache per CacheType.
 */
package com.jess.arms.integration.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A bounded key-value cache.
 */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    /**
     * build returns the raw Cache type, so callers choose the key and value types through an
     * unchecked assignment.
     */
    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }
}
