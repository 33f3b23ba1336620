package app.imageloader.memory;

import app.imageloader.util.KeyComparator;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

/**
 * Memory cache that wraps another and keeps one entry for keys the comparator finds equal, so one
 * image is held in one size only.
 */
public final class FuzzyMemCache implements MemoryCache {
    public final MemoryCache cache;
    public final KeyComparator keyComparator;

    public FuzzyMemCache(MemoryCache cache, KeyComparator keyComparator) {
        this.cache = cache;
        this.keyComparator = keyComparator;
    }
}
