package app.font;

import android.graphics.Typeface;

/**
 * The keyboard font in use, by its file, and the typeface loaded from it.
 */
public final class FontStyleStore {
    public static FontStyleStore instance;

    public String currentPath;
    public Typeface typeface;
}
