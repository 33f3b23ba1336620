/*
 * Loads the native "token" library once, when the class is initialized, and exposes its two static
 * native methods.
 */
package ai.keyboard.ime.network.chatgpt;

public class TokenGenerator {
    static {
        System.loadLibrary("token");
    }

    public static native long b();

    public static native String a(long value);
}
