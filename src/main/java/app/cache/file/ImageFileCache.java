/*
 * Concrete image cache passing its arguments to BaseImageCache, which rejects a null Digester.
 */
package app.cache.file;

import java.io.File;

import util.digest.Digester;

public final class ImageFileCache extends BaseImageCache {
    public ImageFileCache(File imageDir, Digester fileNameGenerator) {
        super(imageDir, fileNameGenerator);
    }
}
