package compat;

import android.content.Context;

/**
 * A color resource's value in the context's theme.
 */
public final class ColorHelper {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
