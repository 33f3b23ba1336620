package app.ui.handlers;

import android.content.SharedPreferences;

/**
 * Preference helper.
 */
public final class CrashReportTransformer {

  public static void putPreference(SharedPreferences preferences, String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
