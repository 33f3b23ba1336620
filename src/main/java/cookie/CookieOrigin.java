package cookie;

import app.util.AppUtils;

import java.util.Locale;

public final class CookieOrigin {

    public final String host;
    public final int port;
    public final String path;
    public final boolean secure;

    /**
     *
     * @param host the host the cookie is coming from.
     * @param port the port the cookie is coming from.
     * @param path the path prefix of the resource the cookie is coming from.
     * @param secure the secure connection flag of the response the cookie is coming from.
     */
    public CookieOrigin(int port, final String host, final String path, boolean secure) {
        AppUtils.checkNotBlank(host, "Host");
        AppUtils.checkNotNegative(port, "Port");
        AppUtils.checkNotNull(path, "Path");
        // Lowercased with a fixed locale so host matching doesn't shift with the device locale, as
        // with the Turkish dotted and dotless i.
        this.host = host.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // A blank path such as "  " becomes "/"; any other path is kept untrimmed.
        if (path.trim().length() != 0) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    /**
     * Renders e.g. "[(secure)example.com:443/docs]"; the prefix appears only for secure origins.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        if (this.secure) {
            buffer.append("(secure)");
        }
        buffer.append(this.host);
        buffer.append(':');
        buffer.append(Integer.toString(this.port));
        buffer.append(this.path);
        buffer.append(']');
        return buffer.toString();
    }

}
