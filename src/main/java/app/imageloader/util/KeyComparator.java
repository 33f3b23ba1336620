package app.imageloader.util;

import java.util.Comparator;

/**
 * Compares memory cache keys ("uri_WIDTHxHEIGHT") by their image uri alone.
 */
public final class KeyComparator implements Comparator<String> {

    @Override
    public int compare(String key1, String key2) {
        return uri(key1).compareTo(uri(key2));
    }

    private static String uri(String key) {
        int end = key.lastIndexOf('_');
        return end < 0 ? key : key.substring(0, end);
    }
}
