/*
 * Data for one theme row. The title is a string resource id, the subtitle is literal text, the
 * icon is a drawable resource id, and themeName is the value saved as the keyboard layout.
 */
package ui.theme;

public final class ThemeItem {
    public int iconResId;
    public String subtitleText;
    public String themeName;
    public int titleText;

    public ThemeItem(int iconResId, int titleText, String subtitleText, String themeName) {
        this.iconResId = iconResId;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.themeName = themeName;
    }
}
