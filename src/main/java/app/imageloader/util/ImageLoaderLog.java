/*
 * Writes image loader messages to the Android log under the tag "ImageLoader", formatting them and
 * adding any error's stack trace.
 */
package app.imageloader.util;

import android.util.Log;

/**
 * The image loader's log.
 */
public final class ImageLoaderLog {
    public static volatile boolean writeDebugLogs = false;

    public static void log(int priority, Throwable error, String message, Object... args) {
        // Formatting happens only when there are arguments, so a message with a literal % and no
        // arguments prints as is.
        if (message != null && args.length > 0) {
            message = String.format(message, args);
        }
        if (error != null) {
            message = (message == null ? "" : message + "\n") + Log.getStackTraceString(error);
        }
        // A null message is logged as "".
        Log.println(priority, "ImageLoader", message == null ? "" : message);
    }
}
