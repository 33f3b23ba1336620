package app.imageloader.decode;

/**
 * Decodes downloaded images for the image loader.
 */
public final class ImageDecoder {
}
