package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Paths of the app's files, and screen sizes.
 */
public final class FileCopier {

    /**
     * The folder of the installed dictionaries, ending in a separator.
     */
    public static String getDataPath() {
        return AiApp.instance.getFilesDir().getAbsolutePath() + "/";
    }

    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Lowercase hex digits of the bytes, two per byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
