/*
 * Contract for a cookie policy: version reporting, parsing a header into cookies, checking cookies
 * against an origin, and formatting.
 */
package cookie;

import http.Header;

import java.util.ArrayList;
import java.util.List;

public interface CookieSpec {

    int getVersion();

    Header getVersionHeader();

    List<cookie.Cookie> parse(Header header, cookie.CookieOrigin origin);

    void validate(Cookie cookie, cookie.CookieOrigin origin);

    boolean match(Cookie cookie, cookie.CookieOrigin origin);

    List formatCookies(ArrayList list);

}
