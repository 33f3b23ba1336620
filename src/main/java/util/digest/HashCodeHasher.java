package util.digest;

/**
 * File names from the hash code of the image uri.
 */
public final class HashCodeHasher implements Digester {
}
