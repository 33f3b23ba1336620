package app.imageloader.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

/**
 * Memory cache of bitmaps, bounded by their total size in bytes.
 */
public final class LruMemCache extends LruCache<String, Bitmap> implements MemoryCache {

    public LruMemCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
