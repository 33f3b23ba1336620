/*
 * Lists the built-in themes, with the first as the default, and stores the chosen theme's id as
 * text in the given preferences.
 */
package com.android.inputmethod.keyboard;

import android.content.SharedPreferences;

/**
 * The keyboard's built-in themes, and where the chosen theme's id is kept.
 */
public final class KeyboardDefaults {
    /**
     * Preference key for the chosen theme id, as a string.
     */
    public static final String KEYBOARD_THEME_KEY = "pref_keyboard_layout_20110916";

    /**
     * Ordered from id 19 down to 14. LatinIME.themeStyle gives ids "14" to "18" their own style,
     * and any other id, including "19", gets the Solar storm style.
     */
    public static final KeyboardDefaults[] themes = {
            new KeyboardDefaults(19, "Solar storm", "theme_solar_storm", "theme_solar_storm"),
            new KeyboardDefaults(18, "Bright starry river", "theme_bright_starry_river", "theme_bright_starry_river"),
            new KeyboardDefaults(17, "Aurora white", "theme_aurora_white", "theme_aurora_white"),
            new KeyboardDefaults(16, "Darkness of night", "theme_darknessofnight", "theme_darknessofnight"),
            new KeyboardDefaults(15, "Classic light", "theme_classic_light", "theme_classic_light"),
            new KeyboardDefaults(14, "Classic dark", "theme_classic_dark", "theme_classic_dark"),
    };

    /**
     * The first entry, id 19 "Solar storm", is the default theme.
     */
    public static final KeyboardDefaults instance = themes[0];

    public final int themeId;
    public final String themeName;
    public final String menuImage;
    public final String previewImage;

    public KeyboardDefaults(int themeId, String themeName, String menuImage, String previewImage) {
        this.themeId = themeId;
        this.themeName = themeName;
        this.menuImage = menuImage;
        this.previewImage = previewImage;
    }

    /**
     * Stores the chosen theme's id, read back by AppSettings.getKeyboardLayout.
     */
    public static void saveKeyboardThemeId(String themeId, SharedPreferences prefs, int sdkVersion) {
        // apply() updates the in-memory preferences at once and writes to disk later. LatinIME
        // compares this saved string with the theme its view was built with and rebuilds when they
        // differ.
        prefs.edit().putString(KEYBOARD_THEME_KEY, themeId).apply();
    }
}
