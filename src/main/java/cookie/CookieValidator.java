/*
 * A single cookie rule: validation and matching against an origin, plus a parse step.
 */
package cookie;

public interface CookieValidator {
    void validate(cookie.Cookie cookie, cookie.CookieOrigin cookieOrigin);

    boolean match(cookie.Cookie cookie, cookie.CookieOrigin cookieOrigin);

    void parse(buffer.CharBuffer charBuffer, String value);
}
