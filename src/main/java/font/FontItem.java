package font;

import android.graphics.Typeface;

/**
 * A keyboard font: its file, its typeface, and whether it is the one in use.
 */
public final class FontItem {
    public String path;
    public Typeface typeface;
    public boolean selected;
}
