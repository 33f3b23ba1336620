/*
 * Protocol exception subtype built from a message alone.
 */
package cookie;

import http.ProtocolException;

public class MalformedCookieException extends ProtocolException {

    public MalformedCookieException(final String message) {
        super(message);
    }

}
