/*
 * Android's LruCache counts each entry as size 1 unless sizeOf is overridden, so maxSize is an
 * entry count.
 */
package com.jess.arms.integration.cache;

/**
 * {@link Cache} over Android's LruCache, whose get and put it takes as they are.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> implements Cache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
