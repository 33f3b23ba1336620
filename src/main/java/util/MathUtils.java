/*
 * Static argument checks, case-insensitive character comparison, clamping, closing an entity's
 * stream, and some shared static state: a depth counter and two cached instances.
 */
package util;

import cache.Decoder;
import cache.Serializer;

import http.Entity;

import java.io.InputStream;

import ranges.NumberProgression;
import ranges.NumberRange;

public class MathUtils {
    /**
     * Shared counter that decrementDepth lowers only while it is positive.
     */
    public static int depth;
    /**
     * Volatile, so a value cached by one thread is visible to others.
     */
    public static volatile Serializer cachedSerializer;
    public static volatile Decoder cachedDecoder;

    public static void checkNonNegative(int value) {
        if (value < 0) {
        	throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts radixes from 2 up to the range's last value, and throws otherwise.
     */
    public static final void checkRadix(int radix) {
        NumberProgression range = new NumberRange(2, 36);
        if (!(2 <= radix && radix <= range.last)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new NumberRange(2, 36));
        }
    }

    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Upper-case forms are compared first, then their lower-case forms, which catches letters
        // whose upper-case forms differ but whose lower-case forms agree.
        char upperCase1 = Character.toUpperCase(a);
        char upperCase2 = Character.toUpperCase(b);
        if (upperCase1 != upperCase2) {
            return Character.toLowerCase(upperCase1) == Character.toLowerCase(upperCase2);
        }
        return true;
    }

    public static final boolean isWhitespaceOrSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Example: coerceIn(15, 0, 10) returns 10, and coerceIn(-3, 0, 10) returns 0.
     */
    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Closes the content stream only for a streaming entity; a null entity is ignored.
     */
    public static void close(Entity response) {
        try {
            if (response == null) {
                return;
            }
            if (response.isStreaming()) {
                InputStream in = response.getContent();
                if (in != null) {
                    in.close();
                }
            }
        } catch (Throwable t) {
            // Any failure, including a checked IOException from close, is rethrown unchanged
            // without being declared. The throw keyword lets the compiler see that this line never
            // completes normally.
            throw sneakyThrow(t);
        }
    }

    public static void decrementDepth() {
        int depth2 = depth;
        if (depth2 > 0) {
            depth = depth2 - 1;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates as it
        // is.
        throw (T) thrown;
    }
}
