/*
 * Reads and writes app-wide settings through the static AiApp.instance. Most of them live in the
 * default shared preferences, while the ad mark sits in "ai.keyboard.ime.pref" and the rated flag
 * in "settings_config". Most setters use apply, which returns before the write reaches disk;
 * setEmojiPackageId alone uses commit and blocks until the value is written.
 */
package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppSettings {
    public static String getKeyboardLayout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AiApp.instance);
        // The layout id is kept as a string, and "19" comes back when none was ever saved.
        return preferences.getString("pref_keyboard_layout_20110916", "19");
    }

    /**
     * Writes the same key that getKeyboardLayout reads, so the next read returns layoutId.
     */
    public static void setKeyboardLayout(String layoutId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AiApp.instance);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_keyboard_layout_20110916", layoutId);
        editor.apply();
    }

    public static String getCurrentThemePackageName() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AiApp.instance);
        // Returns "" when no theme package has been saved.
        return preferences.getString("current_theme_package_name", "");
    }

    /** The package whose theme the keyboard shows, so that its removal falls back. */
    public static void setCurrentThemePackageName(String packageName) {
        PreferenceManager.getDefaultSharedPreferences(AiApp.instance).edit()
                .putString("current_theme_package_name", packageName).apply();
    }

    public static boolean isRemoveAdMarkSet() {
        // This is a separate named file, so clearing the default preferences does not reset this
        // mark.
        SharedPreferences sharedPrefs = AiApp.instance.getSharedPreferences("ai.keyboard.ime.pref",
                Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean("keyboard_remove_ad_mark", false);
    }

    public static void setEmojiPackageId(int id) {
        PreferenceManager.getDefaultSharedPreferences(AiApp.instance)
                .edit()
                .putInt("ime_emoji_package_id", id)
                .commit();
    }

    public static void clearDiyBackgroundPath() {
        // Stores an empty string instead of removing the key, so readers see "" rather than their
        // own default.
        PreferenceManager.getDefaultSharedPreferences(AiApp.instance).edit().putString("diy_background_path", "").apply();
    }

    public static void resetRateDialogLater() {
        PreferenceManager.getDefaultSharedPreferences(AiApp.instance)
                .edit()
                .putInt("ime_rate_dialog_later", -1)
                .apply();
    }

    public static void markHasRated() {
        // The key the rate popup and the settings rate row read.
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        sp.edit().putBoolean("config_key_show_rate", true).apply();
    }

}
