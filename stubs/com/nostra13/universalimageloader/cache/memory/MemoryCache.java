/*
 * Stand-in for Universal Image Loader's memory cache type: the type of the configuration's
 * memory cache.
 */
package com.nostra13.universalimageloader.cache.memory;

public interface MemoryCache {
}
