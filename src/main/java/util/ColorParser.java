/*
 * Groups unrelated helpers: shared empty arrays and a shared instance, binary searches over sorted
 * int and long prefixes, a JSON color converter, state checks, and a rule for whether an HTTP
 * connection can be kept open after a response. No method uses instance state. The converter and
 * the reuse check are the instance methods behind the two interfaces the class implements.
 */
package util;

import android.graphics.Color;

import execution.ExecutionContext;

import http.ConnectionReuseStrategy;
import http.Header;
import http.HttpResponse;
import http.HttpVersion;
import http.ParseException;
import http.ProtocolVersion;

import java.util.NoSuchElementException;

import json.JsonReader;

import message.HeaderIterator;
import message.TokenIterator;

import parser.JsonConverter;

public final class ColorParser implements ConnectionReuseStrategy, JsonConverter<Integer> {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final ColorParser EMPTY = new ColorParser();

    /**
     * Searches only the first N elements, which must be in ascending order. Returns the index of a
     * match (any one of several equal entries), or the bitwise complement of the insertion point,
     * so a negative result means the key is absent. Example: {2, 5, 9} with key 6: mid 1 (5 < 6)
     * sets lo to 2, mid 2 (9 > 6) sets hi to 1, so the result is ~2 = -3.
     */
    public static int binarySearchInts(int N, int key, int[] array) {
        int lo = 0;
        int hi = N - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows an int.
            int mid = (lo + hi) >>> 1;
            if (array[mid] < key) {
                lo = mid + 1;
            } else if (array[mid] <= key) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * Same search over longs; note that the parameter order differs from binarySearchInts.
     */
    public static int binarySearchLongs(long[] array, int N, long key) {
        int lo = 0;
        int hi = N - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (array[mid] < key) {
                lo = mid + 1;
            } else if (array[mid] <= key) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    @Override
    public Integer convert(JsonReader reader, float scale) {
        // When the next token code is 1, the components are wrapped, and beginArray/endArray
        // bracket the reads.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // A fourth value is read as alpha only when the next token code is 7; otherwise alpha
        // defaults to 1.0, which is fully opaque after scaling.
        double alpha = reader.peek() == 7 ? reader.nextDouble() : 1.0D;
        if (isArray) {
            reader.endArray();
        }
        // If red, green and blue are all at most 1, they are treated as fractions and scaled to
        // 0–255; alpha is scaled only if it is also at most 1. Example: [1, 0.5, 0] gives 255,
        // 127.5 and 0, with alpha 1.0 becoming 255.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // The casts truncate, so 127.5 becomes 127.
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    /**
     * Throws IllegalStateException carrying the message when the condition is false.
     */
    public static void check(String message, boolean b) {
        if (!b) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns whether the connection can be reused after this response. A body must have a known
     * end: either chunked transfer encoding, or exactly one non-negative, parseable
     * Content-Length. Connection tokens decide next, and the protocol version decides last.
     * Example: a 200 response with Content-Length 10 and no Connection header is reusable under
     * HTTP/1.1 but not under HTTP/1.0.
     */
    public boolean canPersistConnection(HttpResponse response, ExecutionContext context) {
        ProtocolVersion ver = response.getStatusLine().getProtocolVersion();
        Header teh = response.getFirstHeader("Transfer-Encoding");
        if (teh != null) {
            if (!"chunked".equalsIgnoreCase(teh.getValue())) {
                return false;
            }
        } else {
            int status = response.getStatusLine().getStatusCode();
            // Responses below 200, and 204, 205 and 304, are treated as having no body, so they
            // skip the length check.
            boolean canHaveBody = (status < 200 || status == 204 || status == 304 || status == 205) ? false : true;
            if (canHaveBody) {
                Header[] clhs = response.getHeaders("Content-Length");
                if (clhs.length == 1) {
                    Header clh = clhs[0];
                    try {
                        int contentLen = Integer.parseInt(clh.getValue());
                        if (contentLen < 0) {
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        HeaderIterator connIt = response.headerIterator("Connection");
        if (!connIt.hasNext()) {
            // Proxy-Connection is consulted only when there is no Connection header.
            connIt = response.headerIterator("Proxy-Connection");
        }
        if (connIt.hasNext()) {
            try {
                TokenIterator ti = new TokenIterator(connIt);
                boolean keepalive = false;
                while (ti.hasNext()) {
                    // Takes the current token and advances the iterator by hand, in place of a
                    // next() call; a null token means the iteration has already finished.
                    String token = ti.currentToken;
                    if (token == null) {
                        throw new NoSuchElementException("Iteration already finished.");
                    }
                    ti.searchPos = ti.findNext(ti.searchPos);
                    // "Close" wins at once, even if "Keep-Alive" appeared earlier.
                    if ("Close".equalsIgnoreCase(token)) {
                        return false;
                    }
                    if ("Keep-Alive".equalsIgnoreCase(token)) {
                        keepalive = true;
                    }
                }
                if (keepalive) {
                    return true;
                }
            } catch (ParseException ex) {
                return false;
            }
        }
        return !ver.lessEquals(HttpVersion.HTTP_1_0);
    }

    /**
     * Throws IllegalStateException with "<message> is null".
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalStateException(message + " is null");
        }
    }
}
