/*
 * Abstract ImageCache base whose constructor rejects a null file-name Digester by throwing
 * IllegalArgumentException before any subclass finishes construction.
 */
package app.cache.file;


import java.io.File;

import app.cache.ImageCache;
import util.digest.Digester;

public abstract class BaseImageCache implements ImageCache {

    public BaseImageCache(File imageDir, Digester fileNameGenerator) {
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
    }
}
