package util.digest;

/**
 * Names the files of the image disk cache.
 */
public interface Digester {
}
