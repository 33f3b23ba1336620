package ui.theme;

import android.view.View;

import app.util.AppSettings;

import adapter.BaseItemAdapter;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeItemAdapter host;
    public final ThemeItem item;

    public ThemeClickListener(ThemeItemAdapter themeItemAdapter, ThemeItem themeItem) {
        this.host = themeItemAdapter;
        this.item = themeItem;
    }

    @Override
    public final void onClick(View view) {
        BaseItemAdapter themeListHost = this.host;
        ThemeItem themeItem = this.item;
        // Throws NullPointerException when the adapter is null, before any setting changes.
        themeListHost.getClass();
        String currentTheme = AppSettings.getKeyboardLayout();
        // Clicking the theme already selected neither saves nor redraws.
        if (themeItem.themeName.equals(currentTheme)) {
            return;
        }
        AppSettings.setKeyboardLayout("" + themeItem.themeName);
        // Full refresh so the check mark moves from the old row to the new one.
        themeListHost.getAdapter().notifyDataSetChanged();
    }
}
