/*
 * Keeps AI usage counters, a hot-point flag and the last clipboard value in the private
 * preferences file "settings_config", reached through the static AiApp.instance, which must be set
 * before any call. Each method opens the file again and writes with commit, so the value is on
 * disk when the call returns. The success counter is shared by incrementAiSuccessCount and
 * isAiSuccessThresholdReached. The success increment also copies its new value into a second file,
 * "settings_config_preview".
 */
package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class AiStatsPrefs {

    public static final void incrementAiFinishCount() {
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first call stores 1.
        int count = sp.getInt("config_key_ai_finish", 0);
        ++count;
        sp.edit().putInt("config_key_ai_finish", count).commit();
    }
    public static final boolean isHotPointShown() {
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        return sp.getBoolean("config_key_hot_point", false);
    }

    public static final boolean isAiSuccessThresholdReached() {
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        int count = sp.getInt("config_key_ai_success", 0);
        // True from the thirtieth success on: a stored 29 gives false, and 30 gives true.
        return count > 29;
    }

    public static final void saveClipboardValue(String clipboardValue) {
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        // Null and "" both take the else branch, which stores "" with time -1; any other text is
        // stored with the current wall-clock time in milliseconds.
        if (!TextUtils.isEmpty(clipboardValue)) {
            sp.edit().putString("config_key_clipboard_value", clipboardValue)
                    .putLong("config_key_clipboard_lasttime", System.currentTimeMillis())
                    .commit();
        } else {
            sp.edit().putString("config_key_clipboard_value", "")
                    .putLong("config_key_clipboard_lasttime", -1L)
                    .commit();
        }
    }

    public static final void incrementAiSuccessCount() {
        SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        int count = sp.getInt("config_key_ai_success", 0);
        ++count;
        sp.edit().putInt("config_key_ai_success", count).commit();
        // The new success count (for example 5) goes under key config_key_ai_finish in the preview
        // file, replacing whatever was there rather than adding to it.
        sp = AiApp.instance.getSharedPreferences("settings_config_preview", Context.MODE_PRIVATE);
        sp.edit().putInt("config_key_ai_finish", count).commit();
    }
}
