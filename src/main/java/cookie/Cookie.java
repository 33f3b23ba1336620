/*
 * Read-only view of a cookie's name, value, scope, version, ports and expiry.
 */
package cookie;

import java.util.Date;

public interface Cookie {
    String getDomain();

    String getPath();

    String getValue();

    int getVersion();

    int[] getPorts();

    boolean isExpired(Date date);

    boolean isPersistent();

    String getName();
}
