package app.cache;

/**
 * A disk cache of loaded images.
 */
public interface ImageCache {
}
