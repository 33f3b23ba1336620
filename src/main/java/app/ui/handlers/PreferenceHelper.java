/*
 * Writes one boolean preference with apply, which saves in the background without blocking the
 * caller.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

/**
 * Preference helper.
 */
public final class PreferenceHelper {

  public static void putPreference(SharedPreferences preferences, String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
