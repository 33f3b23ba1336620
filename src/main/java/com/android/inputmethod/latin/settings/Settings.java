/*
 * Reads the key press sound and vibration switches from the given preferences; when a key has
 * never been stored, the matching boolean resource gives the default.
 */
package com.android.inputmethod.latin.settings;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The keyboard's settings as stored in the default preferences.
 */
public final class Settings {
    /**
     * Key strings for the stored switches; any code writing these settings has to use the same
     * strings for the readers below to see the change.
     */
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_VIBRATE_ON = "vibrate_on";

    public static boolean readKeypressSoundEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_SOUND_ON, res.getBoolean(R.bool.config_default_sound_enabled));
    }

    public static boolean readVibrationEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_VIBRATE_ON, res.getBoolean(R.bool.config_default_vibration_enabled));
    }
}
