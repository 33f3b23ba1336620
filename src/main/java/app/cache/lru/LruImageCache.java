/*
 * Sets up a disk image cache bounded by size and file count, choosing its directory and making
 * sure it exists; the base cache still receives cacheDir as given.
 */
package app.cache.lru;

import app.cache.file.BaseImageCache;

import java.io.File;
import java.io.IOException;

import util.digest.Digester;

/**
 * Disk cache bounded by total size and file count; reserveDir is used when cacheDir can't be
 * written.
 */
public final class LruImageCache extends BaseImageCache {
    public final File cacheDir;
    public final long maxSize;
    public final int maxFileCount;

    public LruImageCache(File cacheDir, File reserveDir, Digester fileNameGenerator, long maxSize, int maxFileCount)
            throws IOException {
        super(cacheDir, fileNameGenerator);
        // reserveDir is used only when cacheDir can't be written and a reserve is given.
        this.cacheDir = cacheDir.canWrite() || reserveDir == null ? cacheDir : reserveDir;
        // An existing directory passes; a missing one is created, and a failure to create it stops
        // construction.
        if (!this.cacheDir.isDirectory() && !this.cacheDir.mkdirs()) {
            throw new IOException("Can't create the cache directory " + this.cacheDir);
        }
        // Zero or a negative value means no limit: a maxSize of 0 becomes Long.MAX_VALUE, and a
        // maxFileCount of -1 becomes Integer.MAX_VALUE.
        this.maxSize = maxSize <= 0 ? Long.MAX_VALUE : maxSize;
        this.maxFileCount = maxFileCount <= 0 ? Integer.MAX_VALUE : maxFileCount;
    }
}
