/*
 * Handles a tap on a theme row by storing that row's theme name as the keyboard layout. It then
 * makes the adapter rebind every row so the selection mark moves to the tapped one.
 */
package ui.theme;

import android.view.View;

import app.util.AppSettings;


public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeItemAdapter host;
    public final ThemeItem item;

    public ThemeClickListener(ThemeItemAdapter themeItemAdapter, ThemeItem themeItem) {
        this.host = themeItemAdapter;
        this.item = themeItem;
    }

    @Override
    public final void onClick(View view) {
        String currentTheme = AppSettings.getKeyboardLayout();
        // Tapping the theme that is already selected skips both the settings write and the full
        // list refresh.
        if (item.themeName.equals(currentTheme)) {
            return;
        }
        AppSettings.setKeyboardLayout(item.themeName);
        host.getAdapter().notifyDataSetChanged();
    }
}
