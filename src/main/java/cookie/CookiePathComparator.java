/*
 * Orders cookies so that a more specific path comes before a path that is its prefix.
 */
package cookie;

import java.io.Serializable;
import java.util.Comparator;

public final class CookiePathComparator implements Serializable, Comparator<Cookie> {

    /**
     * Maps a null path to "/" and adds a trailing slash, so "/a" and "/a/" normalise to the same
     * value.
     */
    public static String normalizePath(Cookie cookie) {
        String path = cookie.getPath();
        if (path == null) {
            path = "/";
        }
        if (!path.endsWith("/")) {
            path = path + '/';
        }
        return path;
    }

    @Override
    public int compare(Cookie cookie1, Cookie cookie2) {
        String path1 = normalizePath(cookie1);
        String path2 = normalizePath(cookie2);
        if (path1.equals(path2)) {
            return 0;
        } else if (path1.startsWith(path2)) {
            return -1; // path1 is longer and sorts first
        } else if (path2.startsWith(path1)) {
            return 1; // path2 is longer and sorts first
        } else {
            return 0;
        }

    }

}
