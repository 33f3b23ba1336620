/*
 * Orders cookies by name, then by domain, then by path. Two cookies compare equal when all three
 * keys match after normalisation.
 */
package cookie;

import java.io.Serializable;
import java.util.Comparator;

public final class CookieNameComparator implements Serializable, Comparator<Cookie> {

    @Override
    public int compare(Cookie cookie1, Cookie cookie2) {
        String name1 = cookie1.getName();
        String name2 = cookie2.getName();
        // First, compare by name
        int result = name1.compareTo(name2);
        if (result == 0) {
            String domain1 = cookie1.getDomain();
            if (domain1 == null) {
                domain1 = "";
            } else
            if (domain1.indexOf('.') == -1) {
                domain1 = domain1 + ".local";
            }
            String domain2 = cookie2.getDomain();
            if (domain2 == null) {
                domain2 = "";
            } else
            if (domain2.indexOf('.') == -1) {
                domain2 = domain2 + ".local";
            }
            // Second, compare by domain
            result = domain1.compareToIgnoreCase(domain2);
            if (result == 0) {
                String path1 = cookie1.getPath();
                // A null path counts as the root "/", and paths are compared case-sensitively.
                if (path1 == null) {
                    path1 = "/";
                }
                String path2 = cookie2.getPath();
                if (path2 == null) {
                    path2 = "/";
                }
                // Third, compare by path
                result = path1.compareTo(path2);
            }
        }
        return result;
    }

}
