package prompt;

import android.graphics.drawable.Drawable;

/**
 * How the keyboard's list rows look in the current theme.
 */
public final class ThemeDrawables {
    public final Drawable background;
    public final Drawable deleteIcon;
    public final int textColor;

    public ThemeDrawables(Drawable background, Drawable deleteIcon, int textColor) {
        this.background = background;
        this.deleteIcon = deleteIcon;
        this.textColor = textColor;
    }
}
